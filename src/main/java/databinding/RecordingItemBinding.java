/*
 * Wraps one inflated recording_item layout and finds its title and details text views once, so
 * callers read fields instead of searching the view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evtarex.videocall.recorder.R;

/**
 * The views of layout recording_item.
 */
public final class RecordingItemBinding {
    private final View rootView;
    public final TextView title;
    public final TextView details;

    private RecordingItemBinding(View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.recording_title);
        this.details = rootView.findViewById(R.id.recording_details);
    }

    public View getRoot() {
        return rootView;
    }

    public static RecordingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that parent only supplies layout params. The view is added
        // by hand only when asked, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.recording_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecordingItemBinding(root);
    }
}
