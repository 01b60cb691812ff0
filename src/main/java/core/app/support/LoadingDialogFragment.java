/*
 * Dialog fragment whose whole content is a ProgressBar. Its dismiss is guarded by isAdded.
 */
package core.app.support;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/** A small progress dialog shown while a screen waits for the server. */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, so no layout file is needed.
        return new ProgressBar(getActivity());
    }

    /** A poll's answer can arrive after its screen is gone, when there is nothing left to dismiss. */
    @Override
    public void dismiss() {
        // Dismissing more than once is harmless, because after the first call isAdded is false.
        if (isAdded()) {
            super.dismiss();
        }
    }
}
