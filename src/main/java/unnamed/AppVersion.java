package unnamed;

/**
 * Version codes of releases whose settings changed; SettingsMigrator compares the last saved
 * code with them. The blocks run in ascending order, V5 before 76, the others above 82 and
 * below 128, the current code.
 */
public enum AppVersion {
    V5(74), V1(88), V6(90), V2(96), V7(100), V3(104), V8(108), V4(112), V9(120);

    public final int code;

    AppVersion(int code) {
        this.code = code;
    }
}
