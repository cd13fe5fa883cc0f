/*
 * Builds a ProcessDetails only when initBits equals 7 and processName is non-null. Otherwise it
 * names each missing field; for example, initBits 5 with a null name gives " processName
 * importance". It then reports that text through Logger2.fail and returns null.
 */
package app.core;

public final class ProcessInfoBuilder {
    public boolean defaultProcess;
    public int importance;
    public byte initBits;
    public String processName;
    public int pid;

    public final ProcessDetails build() {
        String str;
        if (this.initBits == 7 && (str = this.processName) != null) {
            return new ProcessDetails(this.pid, this.importance, str, this.defaultProcess);
        }
        StringBuilder sb2 = new StringBuilder();
        if (this.processName == null) {
            sb2.append(" processName");
        }
        if ((this.initBits & 1) == 0) {
            sb2.append(" pid");
        }
        if ((this.initBits & 2) == 0) {
            sb2.append(" importance");
        }
        if ((this.initBits & 4) == 0) {
            sb2.append(" defaultProcess");
        }
        Logger2.fail(KeyBuilder.concat("Missing required properties:", sb2));
        return null;
    }
}
