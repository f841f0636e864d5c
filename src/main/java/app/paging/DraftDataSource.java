/*
 * Pages drafts stored locally in ClientDatabase, keyed by each draft's id instead of a page
 * number. loadInitial reads the first requestedLoadSize drafts, and loadAfter reads the drafts
 * after the key of the last item. Both run their queries on the calling thread and pass LOADING
 * and then LOADED to loadState, with no ERROR path.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.dbs.ClientDatabase;
import com.smile.android.data.entities.Draft;

import java.util.List;

import pagination.DataSource;
import pagination.ItemKeyedDataSource;
import app.ui.LoadState;

public class DraftDataSource extends ItemKeyedDataSource<Integer, Draft> {

    public final MutableLiveData<LoadState> loadState
        = new MutableLiveData<LoadState>(LoadState.IDLE);

    @Override
    public Integer getKey(Draft item) {
        return item.id;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Draft> callback) {
        loadState.postValue(LoadState.LOADING);

        ClientDatabase clientDatabase = MainApplication.serviceRegistry.get(ClientDatabase.class);
        // Synchronous query; the result goes to the callback with no position or total count.
        List<Draft> drafts = clientDatabase.draftDao().getDraftPage(params.requestedLoadSize);

        callback.onResult(drafts);

        loadState.postValue(LoadState.LOADED);
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Draft> callback) {
        loadState.postValue(LoadState.LOADING);

        ClientDatabase clientDatabase = MainApplication.serviceRegistry.get(ClientDatabase.class);
        // params.key is the id that getKey gave for the last loaded item; if the list ends on id
        // 42, this asks the dao for drafts after 42.
        List<Draft> drafts = clientDatabase.draftDao().getDraftsAfter(params.key, params.requestedLoadSize);

        callback.onResult(drafts);

        loadState.postValue(LoadState.LOADED);
    }

    /**
     * Empty: drafts are only appended going forward.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Draft> callback) {
    }

    public static class DraftDataSourceFactory extends DataSource.Factory<Integer, Draft> {

        public MutableLiveData<DraftDataSource> dataSourceLiveData = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Draft> create () {
            DraftDataSource newSource = new DraftDataSource();

            dataSourceLiveData.postValue(newSource);

            return newSource;
        }
    };
}
