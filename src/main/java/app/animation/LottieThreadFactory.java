/*
 * Thread factory whose threads are non-daemon, run at maximum priority and are named
 * "lottie-<factory number>-thread-<thread number>". The factory number comes from a static counter
 * shared by all instances, and the thread number from a counter in each instance. Example: the
 * third thread of the second factory created is "lottie-2-thread-3".
 */
package app.animation;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolCount = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public LottieThreadFactory() {
        // With a security manager installed, its thread group is used; otherwise the creating
        // thread's group is.
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager == null) {
            Thread currentThread = Thread.currentThread();
            this.group = currentThread.getThreadGroup();
        } else {
            this.group = securityManager.getThreadGroup();
        }
        StringBuilder sb = new StringBuilder("lottie-");
        sb.append(poolCount.getAndIncrement());
        sb.append("-thread-");
        namePrefix = sb.toString();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.namePrefix);
        sb.append(this.threadNumber.getAndIncrement());
        // A stack size of 0 leaves the size to the VM.
        Thread thread = new Thread(this.group, runnable, sb.toString(), 0L);
        thread.setDaemon(false);
        thread.setPriority(10);
        return thread;
    }
}
