/*
 * Counts down whole seconds on its own thread and sends each step to a MemoryGameForm as mm : ss
 * text and as a 0–100 share of the initial time. The three-argument constructor can resume from a
 * smaller remaining value while keeping the full time for the percentage. An interrupt ends the
 * countdown without calling timeUp.
 */
package memorygame;

public class TimerThread extends Thread {
    private MemoryGameForm form;
    private int initialTime;
    public int remainingTime;
    public static TimerThread t;

    public TimerThread(MemoryGameForm form, int initialTime) {
        this(form, initialTime, initialTime);
    }

    public TimerThread(MemoryGameForm form, int initialTime, int remainingTime) {
        this.form = form;
        this.initialTime = initialTime;
        this.remainingTime = remainingTime;
    }

    private String formatTime(int seconds) {
        int m = seconds / 60;
        int s = seconds % 60;
        return addLeadingZero(m) + " : " + addLeadingZero(s);
    }

    private String addLeadingZero(int n) {
        if (n < 10) {
            return "0" + n;
        }
        return "" + n;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public int getInitialTime() {
        return initialTime;
    }

    @Override
    public void run() {
        // Zero is shown too: 90 seconds goes from 01 : 30 to 00 : 00, and timeUp follows one sleep
        // later.
        while (remainingTime >= 0) {
            // Update timer
            form.updateTimer(formatTime(remainingTime));

            // Update progress bar (ProgressBar)
            form.updateProgress(remainingTime * 100 / initialTime);

            remainingTime--;

            try {
                Thread.sleep(1000);
            } catch (InterruptedException ie) {
                return;
            }
        }

        form.timeUp();
    }
}
