/*
 * Stand-in for ExoPlayer's SectionReader under a renamed name: the payload reader of one PID that
 * hands whole sections to its consumer.
 */
package internal;

public final class SectionReader {
    public final SectionConsumer consumer;

    public SectionReader(SectionConsumer consumer) {
        this.consumer = consumer;
    }
}
