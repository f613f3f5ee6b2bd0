/*
 * Single j6.c function whose apply does one of six unrelated jobs, chosen by the kind fixed at
 * construction. The payload holds that job's collaborator, and apply's argument is cast to the
 * matching type. Kind 0 returns a given string or a digest of the package file. Kind 1 asks a
 * ViewabilityFilter, kind 2 passes or rejects a pr0 response by its result index, kind 3 returns
 * the payload, kind 4 stores its input in the payload, and any other kind validates a yn type.
 */
package app.ads2;

import dramerex.hk;
import dramerex.iv2;
import dramerex.lq0;
import dramerex.pr0;
import dramerex.rw3;
import dramerex.st1;
import dramerex.ts3;
import dramerex.wj3;
import dramerex.yn;
import dramerex.zn;
import dramerex.zu2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public final class MultiTaskProcessor implements j6.c {
    /**
     * Selects the branch in apply; a payload or argument of the wrong type for that branch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public MultiTaskProcessor(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Stays empty if the file is missing or unreadable, or if hashing throws one of the three
        // caught exceptions, so kind 0 then returns an empty string instead of failing.
        String hash = "";
        Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                String value = (String) obj;
                hk provider = (hk) payload;
                // Without a given value, the SHA-256 digest of the installed package file is used.
                if (j6.e_2.a(value)) {
                    String packageResourcePath = provider.a.getPackageResourcePath();
                    File apkFile = new File(packageResourcePath);
                    if (apkFile.exists() && apkFile.canRead()) {
                        try {
                            String digest;
                            try (FileInputStream stream = new FileInputStream(apkFile)) {
                                // Reads in 16384-byte chunks and feeds only the bytes read each
                                // time; a 20000-byte file goes in as 16384 bytes and then 3616.
                                byte[] buffer = new byte[16384];
                                // If no provider accepts this algorithm name, the
                                // NoSuchAlgorithmException is caught below and the result stays
                                // empty.
                                MessageDigest instance = MessageDigest.getInstance("SHA256");
                                for (int read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
                                    instance.update(buffer, 0, read);
                                }
                                digest = l6.e_2.f.f().c(instance.digest());
                            }
                            hash = digest;
                        } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException th) {
                        }
                    }
                } else {
                    hash = value;
                }
                return hash;
            }
            case 1:
                return Boolean.valueOf(((ViewabilityFilter) payload).accepts((iv2) obj));
            case 2: {
                pr0 response = (pr0) obj;
                rw3 checker = (rw3) payload;
                int status = ResultKinds.indexOf(response.x$1());
                ts3 reporter = checker.d;
                // Statuses 1 and 2 return the response unchanged. Status 3 reports event 1003 and
                // throws ResultUnavailableException. Status 12 reports 1004 and throws
                // ResultRejectedException, and 0 or 4 to 11 report 1004 and throw ResultException.
                // Any other value throws IncompatibleClassChangeError.
                switch (status) {
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11: {
                        lq0 eventId = lq0.EVENT_ID_UNSPECIFIED;
                        // The event detail is the index as text, so index 7 reports 1004 with "7";
                        // the exception message joins the same index with "r: " through
                        // TextUtil.concat.
                        String detail = "" + ResultKinds.indexOf(response.x$1());
                        ((st1) reporter.a).a(1004, -1L, null, detail);
                        throw new ResultException(TextUtil.concat(ResultKinds.indexOf(response.x$1()), "r: "));
                    }
                    case 1:
                    case 2:
                        return response;
                    case 3: {
                        lq0 eventId = lq0.EVENT_ID_UNSPECIFIED;
                        String detail = "" + ResultKinds.indexOf(response.x$1());
                        ((st1) reporter.a).a(1003, -1L, null, detail);
                        throw new ResultUnavailableException(
                                TextUtil.concat(ResultKinds.indexOf(response.x$1()), "r: "));
                    }
                    case 12: {
                        lq0 eventId = lq0.EVENT_ID_UNSPECIFIED;
                        String detail = "" + ResultKinds.indexOf(response.x$1());
                        ((st1) reporter.a).a(1004, -1L, null, detail);
                        throw new ResultRejectedException(
                                TextUtil.concat(ResultKinds.indexOf(response.x$1()), "r: "));
                    }
                    default:
                        throw new IncompatibleClassChangeError();
                }
            }
            case 3: {
                // The Void argument is ignored; kind 3 returns the payload whatever input it gets.
                Void ignored = (Void) obj;
                return (CachedValue) payload;
            }
            case 4: {
                // Writes the input into the payload's f and returns the same instance unchanged.
                CachedValue value = (CachedValue) obj;
                ((wj3) payload).f.set(value);
                return value;
            }
            default: {
                yn type = (yn) obj;
                zu2 validator = (zu2) payload;
                Pattern pattern = zn.c;
                int ordinal = type.ordinal();
                // Ordinals 1 to 5 pass and return boxed 0. Any other, such as ordinal 0, reports
                // event 15203 with the constant's name and throws UnsupportedTypeException.
                if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
                    lq0 eventId = lq0.EVENT_ID_UNSPECIFIED;
                    String name = type.name();
                    ((st1) validator.d.a).a(15203, -1L, null, name);
                    throw new UnsupportedTypeException();
                }
                return 0;
            }
        }
    }

}
