/*
 * Stand-in for ExoPlayer's SeekMap under a renamed name: what an extractor output is told about
 * seeking in the stream; none of its members are called here.
 */
package core;

public interface DataSource {
}
