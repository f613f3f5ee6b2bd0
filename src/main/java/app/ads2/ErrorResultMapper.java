/*
 * Maps a network exception to a pr0 result after logging an event id through adService.g. Kind 0
 * handles UnknownHostException and any other kind handles SocketException. Both branches return a
 * pr0 with flag 13 set and differ only in the event logged.
 */
package app.ads2;

import dramerex.bv2;
import dramerex.lq0;
import dramerex.pr0;
import app.mapper.Mapper;

import java.net.SocketException;
import java.net.UnknownHostException;

public final class ErrorResultMapper implements Mapper {
    public final int kind;
    public final bv2 adService;

    public ErrorResultMapper(bv2 adService, int constructorArg) {
        this.kind = constructorArg;
        this.adService = adService;
    }

    @Override
    public final Object apply(Object obj) {
        // obj must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                UnknownHostException unknownHost = (UnknownHostException) obj;
                // The discarded getClass() call throws NullPointerException if adService is null,
                // before anything is logged.
                this.adService.getClass();
                this.adService.g.b(lq0.EVENT_ID_ORCAS_FETCHER_PROGRAM_UNKNOWN_HOST_EXCEPTION);
                FlagsAdapter builder = pr0.z();
                builder.addFlag(13);
                return (pr0) builder.b();
            default:
                SocketException socketError = (SocketException) obj;
                this.adService.getClass();
                this.adService.g.b(lq0.EVENT_ID_ORCAS_FETCHER_PROGRAM_SOCKET_EXCEPTION);
                FlagsAdapter builder2 = pr0.z();
                builder2.addFlag(13);
                return (pr0) builder2.b();
        }
    }
}
