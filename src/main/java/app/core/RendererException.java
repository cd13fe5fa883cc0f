package app.core;

/** A player failure (ExoPlaybackException): its type, cause and error code (1003 = timeout). */
public class RendererException extends RuntimeException {
    public final int type;
    public final int errorCode;

    public RendererException(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }

    public String rendererName;
    public int rendererIndex = -1;
    public Format rendererFormat;
    public int rendererFormatSupport = 4;
    public androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId;
    public boolean isRecoverable;

    /** A renderer's failure: which renderer, the format it had and its support for it, the period, and whether a retry may help. */
    public RendererException(int type, Throwable cause, int errorCode, String rendererName, int rendererIndex, Format rendererFormat, int rendererFormatSupport, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId, boolean isRecoverable) {
        this(type, cause, errorCode);
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.mediaPeriodId = mediaPeriodId;
        this.isRecoverable = isRecoverable;
    }
}
