/*
 * Setters for an ErrorReport message, each calling copyOnWrite before it changes the inherited
 * instance. setErrorCode shifts incoming codes 1 to 5 down by one before storing them, so 3 is
 * stored as 2. It rejects 6 through ProtoErrors.unrecognizedValue, and any other value ends in
 * throw null, which raises NullPointerException.
 */
package app.ads2;

import dramerex.ErrorReport;
import dramerex.ProtoErrors;
import dramerex.ProtoMessage;

public final class ErrorCallbackStub extends ProtoMessage.Builder {
    public ErrorCallbackStub(ProtoMessage message) {
        super(message);
    }

    public final void reportMessage(String message) {
        copyOnWrite();
        ((ErrorReport) instance).setMessage(message);
    }

    public final void setErrorCode(int errorCode) {
        copyOnWrite();
        ErrorReport report = (ErrorReport) instance;
        report.getClass();
        // Value 6 is rejected before it can be stored.
        if (errorCode == 6) {
            ProtoErrors.unrecognizedValue();
            throw null;
        }
        int code;
        switch (errorCode) {
            case 1:
                code = 0;
                break;
            case 2:
                code = 1;
                break;
            case 3:
                code = 2;
                break;
            case 4:
                code = 3;
                break;
            case 5:
                code = 4;
                break;
            case 6:
                code = -1;
                break;
            default:
                throw null;
        }
        ErrorReport.setCode(report, code);
    }
}
