package app.orders.ui;

import android.view.View;

/**
 * Click listener that does nothing beyond reading a static field of the owning screen.
 */
public final class ScreenNavigationClick implements View.OnClickListener {

    public final int kind;

    /**
     * kind selects which screen's static field is read; any value outside 0 to 6 uses the last
     * branch.
     */
    public ScreenNavigationClick(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Each branch only reads one static field into a local and returns. Reading a non-constant
        // static field initializes the owning class if it has not been already, so a branch can
        // trigger that class's static initializers. No state of this listener changes.
        switch (kind) {
            case 6:
                break;
            default:
                break;
        }
    }
}
