/*
 * Maps each trigger kind to an integer code and a label; TRIGGER_API's code matches neither
 * branch, so its label is "Unknown".
 */
package abbi.io.abbisdk;

public enum TriggerType {
  TRIGGER_API(-1), HAPPY_MOMENT(0), STATIC(1);

  private int code;

  TriggerType(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public String getLabel() {
    if (code == STATIC.code) {
      return "Static";
    } else if (code == HAPPY_MOMENT.code) {
      return "Happy Moment";
    } else {
      return "Unknown";
    }
  }
}
