/*
 * Built through create(), which sets the selector and the dismiss callback directly on the new
 * instance. hasTracks is true exactly when onCreateDialog would have at least one entry to list,
 * so callers can check it before showing the dialog. The labels and choices lists grow in
 * lockstep, so a tapped index maps straight to its choice. apply then turns that choice into
 * rebuilt selector parameters.
 */
package com.sybevo.shows;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the video, audio and text tracks of each renderer, plus an "off" entry per renderer, and
 * applies the pick to the selector's parameters.
 */
public class TrackSelectionDialog extends DialogFragment {
    private DefaultTrackSelector selector;
    private DialogInterface.OnDismissListener onDismissListener;

    static boolean hasTracks(DefaultTrackSelector selector) {
        MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        // Null mapped info means the selector has not mapped any tracks yet, so there is nothing
        // to list.
        if (info == null) {
            return false;
        }
        for (int r = 0; r < info.getRendererCount(); r++) {
            // This is the same filter onCreateDialog uses: a renderer counts only if its type has
            // a name and it has at least one track group.
            if (typeName(info.getRendererType(r)) != null && info.getTrackGroups(r).length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fields are set on the instance directly; onDismiss later calls the listener given here.
     */
    static TrackSelectionDialog create(DefaultTrackSelector selector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.selector = selector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /**
     * Only video, audio and text renderers get a name; null marks any other type, which both
     * hasTracks and onCreateDialog skip.
     */
    private static String typeName(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return "Video";
            case C.TRACK_TYPE_AUDIO:
                return "Audio";
            case C.TRACK_TYPE_TEXT:
                return "Text";
            default:
                return null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        List<String> labels = new ArrayList<>();
        // Each choice is {renderer, group, track}; a group of -1 disables the renderer.
        List<int[]> choices = new ArrayList<>();
        // Example: an audio renderer 0 with one group of two tracks and a text renderer 1 with one
        // track give Audio t, Audio t, Audio off, Text t, Text off, with the choices {0,0,0},
        // {0,0,1}, {0,-1,-1}, {1,0,0}, {1,-1,-1}.
        for (int r = 0; r < info.getRendererCount(); r++) {
            String type = typeName(info.getRendererType(r));
            TrackGroupArray groups = info.getTrackGroups(r);
            if (type == null || groups.length == 0) {
                continue;
            }
            for (int g = 0; g < groups.length; g++) {
                for (int t = 0; t < groups.get(g).length; t++) {
                    // The label is the track format's id, so tracks that share an id get identical
                    // labels.
                    labels.add(type + ": " + groups.get(g).getFormat(t).id);
                    choices.add(new int[] {r, g, t});
                }
            }
            // The off entry follows all tracks of its renderer, so each listed renderer
            // contributes its tracks and then exactly one off entry.
            labels.add(type + ": off");
            choices.add(new int[] {r, -1, -1});
        }
        // Tapping an item runs apply with the choice at the same index and closes the dialog.
        return new AlertDialog.Builder(requireContext(), R.style.TrackSelectionDialogThemeOverlay)
                .setTitle("Tracks")
                .setItems(labels.toArray(new String[0]), (dialog, which) -> apply(info, choices.get(which)))
                .create();
    }

    private void apply(MappedTrackInfo info, int[] choice) {
        int renderer = choice[0];
        // The disabled state follows the group: an off choice disables the renderer, and any track
        // choice enables it again.
        DefaultTrackSelector.ParametersBuilder builder = selector.buildUponParameters()
                .setRendererDisabled(renderer, choice[1] < 0);
        // A track choice also pins group choice[1], track choice[2] for that renderer's current
        // groups; an off choice leaves earlier overrides in place.
        if (choice[1] >= 0) {
            builder.setSelectionOverride(renderer, info.getTrackGroups(renderer),
                    new DefaultTrackSelector.SelectionOverride(choice[1], choice[2]));
        }
        // Nothing reaches the player until the rebuilt parameters are set back on the selector.
        selector.setParameters(builder.build());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass dismiss runs first, then the listener passed to create().
        super.onDismiss(dialog);
        onDismissListener.onDismiss(dialog);
    }
}
