/*
 * Holds one process-wide MutableLiveData of recorder state, starting with no value, and the static
 * field means every caller of getState on the single instance shares it.
 */
package evtarex.videocall.recorder.services;

import androidx.lifecycle.MutableLiveData;

public final class RecorderStateHolder {
    public static final RecorderStateHolder instance = new RecorderStateHolder();
    private static final MutableLiveData<RecorderState> state = new MutableLiveData<>();

    private RecorderStateHolder() {
    }

    public final MutableLiveData<RecorderState> getState() {
        return state;
    }

    public enum RecorderState {
        RECORDING,
        STOPPED,
        PAUSED

    }

}
