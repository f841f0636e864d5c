/* Stand-in for the paging library's SuspendingPagingSourceFactory under another name (see s2.m0_2). */
package paging;

public class SuspendingSourceFactory<Key, Value> extends s2.m0_2<Key, Value> {

    public SuspendingSourceFactory(bp.w_2 dispatcher, s2.e_2<Key, Value> source) {
        super(dispatcher, source);
    }
}
