// Stand-in for ExoPlayer 2.11 (not served here): the default selector and its parameters (which
// renderers are disabled, which track overrides apply). Here an override is kept per renderer.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Selects no tracks; it only stores parameters.
 */
public class DefaultTrackSelector extends MappingTrackSelector {
    private Parameters parameters = new Parameters(new HashSet<>(), new HashMap<>());

    /**
     * The factory is ignored.
     */
    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }

    public void setParameters(Parameters parameters) {
        // Stored without re-selecting tracks, unlike ExoPlayer, which re-selects when parameters
        // change.
        this.parameters = parameters;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }

    public static final class Parameters {
        private final Set<Integer> disabledRenderers;
        private final Map<Integer, SelectionOverride> overrides;

        private Parameters(Set<Integer> disabledRenderers, Map<Integer, SelectionOverride> overrides) {
            this.disabledRenderers = new HashSet<>(disabledRenderers);
            this.overrides = new HashMap<>(overrides);
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return disabledRenderers.contains(rendererIndex);
        }

        /**
         * The groups argument is ignored, so there is one override per renderer, unlike ExoPlayer,
         * which keys overrides by renderer and track groups.
         */
        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            return overrides.get(rendererIndex);
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    public static final class ParametersBuilder {
        private final Set<Integer> disabledRenderers;
        private final Map<Integer, SelectionOverride> overrides;

        private ParametersBuilder(Parameters initial) {
            disabledRenderers = new HashSet<>(initial.disabledRenderers);
            overrides = new HashMap<>(initial.overrides);
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                disabledRenderers.add(rendererIndex);
            } else {
                disabledRenderers.remove(rendererIndex);
            }
            return this;
        }

        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            overrides.put(rendererIndex, override);
            return this;
        }

        public Parameters build() {
            return new Parameters(disabledRenderers, overrides);
        }
    }

    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }
    }
}
