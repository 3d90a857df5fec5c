/*
 * Loads a grammar menu from a JSON asset on a background thread and shows it as a list.
 * onCreateView reads the file name and toolbar title from the arguments and starts a MenuLoadTask.
 * The task shows the progress bar, parses the file into GrammarItem objects through loadMenu, then
 * calls showMenu on the main thread to set the adapter and hide the bar. An unfinished task is
 * cancelled when a new one starts and again in onDestroy.
 */
package codepro;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.customview.MyRecyclerView;
import com.syvemex.learnrussian.utils.AppController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrammarDetailFragment extends Fragment {

    public static final String TAG = GrammarDetailFragment.class.getName();
    /**
     * Vertical list that receives a GrammarMenuAdapter once items are loaded.
     */
    private MyRecyclerView menuRecycler;
    /**
     * Filled off the main thread by the running task and read by showMenu after it finishes.
     */
    private ArrayList<GrammarItem> menuItems;
    /**
     * Passed on to the adapter as it is built; it comes from the "title_toolbar" argument.
     */
    private String toolbarTitle;
    private MenuLoadTask menuTask;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_grammer_detail, container, false);
        progressBar = rootView.findViewById(R.id.grammar_progressbar);
        menuRecycler = rootView.findViewById(R.id.recyclerview_grammar_list_menu);
        menuRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        menuRecycler.setLayoutManager(layoutManager);
        menuItems = new ArrayList<>();
        Bundle bundle = getArguments();
        // Without arguments no task starts, so the list stays empty and the progress bar keeps
        // whatever visibility the layout gives it.
        if (bundle != null) {
            String fileName = bundle.getString("grammar_menu");
            toolbarTitle = bundle.getString("title_toolbar");
            Log.d(TAG,"fileName=>"+fileName);

            // Any load still running is cancelled before a new one starts. Each task fills the list
            // it was started with, so an old task never adds into the new menuItems.
            if (menuTask != null && menuTask.getStatus() != AsyncTask.Status.FINISHED) {
                menuTask.cancel(true);
            }
            menuTask = new MenuLoadTask();
            menuTask.execute(fileName);

        }
        return rootView;
    }
    /**
     * Runs on the background thread. It expects a JSON array of objects with "id", "name" and
     * "brief" keys, and optString turns a missing key into an empty string. A null or empty name,
     * or empty content, leaves items empty.
     */
    private void loadMenu(String fileName, ArrayList<GrammarItem> items){
        if(fileName!=null && !TextUtils.isEmpty(fileName)){
            // The asset is looked up through AppController with the "menu/" prefix and the given
            // file name.
            String content = AppController.getInstance().readAssetFile("menu/", fileName);
            Log.d(TAG,"content=>"+content);
            if(!TextUtils.isEmpty(content)){
                try {
                    JSONArray jsonArray = new JSONArray(content);
                    int length = jsonArray.length();
                    // A parsed but empty array adds nothing, which showMenu then treats as nothing
                    // to show.
                    if(length>0){
                        for(int i=0;i<length;i++){
                            JSONObject tempObj = jsonArray.optJSONObject(i);
                            String contentId = tempObj.optString("id");
                            String name = tempObj.optString("name");
                            String brief = tempObj.optString("brief");
                            GrammarItem item = new GrammarItem(contentId,name,brief);
                            items.add(item);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showMenu(){
        if(menuRecycler!=null){
            // An empty list sets no adapter, but the progress bar is still hidden below, so the
            // screen ends blank rather than stuck loading.
            if(menuItems!=null && menuItems.size()>0){
                GrammarMenuAdapter adapter = new GrammarMenuAdapter(getActivity(),menuItems);
                adapter.setToolbarTitle(toolbarTitle);
                menuRecycler.setAdapter(adapter);
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // cancel(true) means onPostExecute is not run for this task, so showMenu is never called
        // on a fragment that is being destroyed.
        if (menuTask != null && menuTask.getStatus() != AsyncTask.Status.FINISHED) {
            menuTask.cancel(true);
        }
        super.onDestroy();
    }

    class MenuLoadTask extends AsyncTask<String, Integer, Void> {
        /**
         * Captures the list that exists when the task is built, which is the one created just
         * before in onCreateView.
         */
        private final ArrayList<GrammarItem> items = menuItems;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so the bar is visible for the
            // whole load.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... fileNames) {
            // Only the first argument is read; the single execute call in onCreateView passes
            // exactly one file name.
            loadMenu(fileNames[0], items);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, which is required because showMenu touches views.
            showMenu();
        }
    }
}
