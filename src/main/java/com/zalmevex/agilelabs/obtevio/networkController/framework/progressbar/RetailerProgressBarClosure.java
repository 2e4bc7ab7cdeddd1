/*
 * Runs one animation step for a RetailerProgressBar. It moves activeIndex by the bar's current
 * direction and bounces it back when it leaves the range 0 to dotsCount-1. It then redraws the bar
 * and reschedules the bar's animation task through the bar's handler. As a result the active dot
 * sweeps forward and back every 300 ms.
 */
package com.zalmevex.agilelabs.obtevio.networkController.framework.progressbar;

class RetailerProgressBarClosure implements Runnable {
    final RetailerProgressBar progressBar;
    
    RetailerProgressBarClosure(final RetailerProgressBar progressBar) {
        this.progressBar = progressBar;
    }
    
    @Override
    public void run() {
        // With 3 dots, index 2 and direction 1, this gives 3. The branch below turns that into
        // index 1 with direction -1. Later, index 0 plus -1 gives -1, which resets to index 1 with
        // direction 1.
        RetailerProgressBar.setActiveIndex(this.progressBar, RetailerProgressBar.getActiveIndex(this.progressBar) + RetailerProgressBar.getDirection(this.progressBar));
        if (RetailerProgressBar.getActiveIndex(this.progressBar) < 0) {
            RetailerProgressBar.setActiveIndex(this.progressBar, 1);
            RetailerProgressBar.setDirection(this.progressBar, 1);
        }
        else if (RetailerProgressBar.getActiveIndex(this.progressBar) > RetailerProgressBar.getDotsCount(this.progressBar) - 1) {
            // With a single dot there is no second-to-last index, so the index stays at 0 and the
            // direction stays forward.
            if (RetailerProgressBar.getDotsCount(this.progressBar) - 2 >= 0) {
                RetailerProgressBar.setActiveIndex(this.progressBar, RetailerProgressBar.getDotsCount(this.progressBar) - 2);
                RetailerProgressBar.setDirection(this.progressBar, -1);
            }
            else {
                RetailerProgressBar.setActiveIndex(this.progressBar, 0);
                RetailerProgressBar.setDirection(this.progressBar, 1);
            }
        }
        // Invalidating makes onDraw run again with the new activeIndex.
        this.progressBar.invalidate();
        // Posts the task the bar holds, not necessarily this instance, 300 ms later. The loop
        // therefore continues for as long as the bar keeps returning a task.
        RetailerProgressBar.getHandler(this.progressBar).postDelayed(RetailerProgressBar.getAnimationTask(this.progressBar), 300L);
    }
}
