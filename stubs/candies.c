/* Stand-in for the native game library "candies" that CandiesLegend loads in its static block.
   The cocos2d-x game itself is not rebuilt here: this library only loads. */
int candies_loaded = 1;
