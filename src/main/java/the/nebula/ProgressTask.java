/*
 * Reposts itself every 50 ms while Start is resumed, shrinking the progress image's right padding
 * as leafCount approaches cellWidth*cellHeight. For example, a width of 200 at 25% gives a padding
 * of 150.
 */
package the.nebula;

final class ProgressTask implements Runnable
{
  private Start start;

  ProgressTask(Start start)
  {
    this.start = start;
  }

  public final void run()
  {
    if (this.start.resumed) {
      if (this.start.progressView != null) {
        int maxprogr = this.start.progressView.getWidth();
        FluidSimulation fs = Nebula.simulation;
        float percent = (float) fs.leafCount / (fs.cellWidth * fs.cellHeight);
        int progr = maxprogr - (int)(maxprogr * percent);
        this.start.progressView.setPadding(0, 0, progr, 0);
        this.start.progressView.postInvalidate();
      }
      // Once resumed is false the task is not reposted, and the loop waits until onResume posts it
      // again.
      this.start.handler.postDelayed(this.start.progressTask, 50L);
    }
  }
}
