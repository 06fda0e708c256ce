package evtarex.videocall.recorder.services;

import androidx.lifecycle.b0_2;

/**
 * Process-wide singleton. The state holder is static, so every access shares one value.
 */
public final class RecorderStateHolder {
    public static final RecorderStateHolder instance = new RecorderStateHolder();
    private static final b0_2<RecorderState> state = new b0_2<>();

    private RecorderStateHolder() {
    }

    public final b0_2<RecorderState> getState() {
        return state;
    }

    public enum RecorderState {
        RECORDING,
        STOPPED,
        PAUSED

    }

}
