package app.core;

import com.google.ads.interactivemedia.v3.impl.data.customui.UiConfigImpl;

/**
 * Value holder for a custom UI session.
 *
 *  {@code uiConfig} The customUiConfig for a session.
 * {@code messageSender} Message sender of the session
 * {@code sessionId} The session id associated with this customUi
 */
public final class CustomUiSession {

   public final UiConfigImpl uiConfig;
  public final MessageSender messageSender;
  public final String sessionId;

  public CustomUiSession(
      UiConfigImpl  uiConfig,
       MessageSender  messageSender,
       String  sessionId) {
    this.uiConfig = uiConfig;
    this.messageSender = messageSender;
    if (sessionId == null) {
      Logger2.throwNullPointer("Null sessionId");
      throw null;
    }
    this.sessionId = sessionId;
  }

  @Override
  public  boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomUiSession) {
        CustomUiSession that = (CustomUiSession) o;
      return (this.uiConfig.equals(that.uiConfig))
           && (this.messageSender.equals(that.messageSender))
           && (this.sessionId.equals(that.sessionId));
    }
    return false;
  }

  @Override
  public  int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.uiConfig.hashCode();
    h *= 1000003;
    h ^= this.messageSender.hashCode();
    h *= 1000003;
    h ^= this.sessionId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CustomUiImpl{"
         + "uiConfig=" + uiConfig + ", "
         + "messageSender=" + messageSender + ", "
         + "sessionId=" + sessionId
        + "}";
  }
}
