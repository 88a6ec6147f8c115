/*
 * Search screen for saved recordings. onCreate opens the record database, attaches the voice,
 * clear, back and text-change listeners, forces the keyboard up and starts a background task that
 * loads the list; onDestroy cancels that task and closes the database. A voice search leaves
 * through startVoiceRecognition and returns in onActivityResult, which puts the recognised text in
 * the search field. Because setText fires the text watcher, spoken text is handled like typed
 * text. The last query is kept in a static field, so it outlives a single instance of the screen.
 */
package com.soltaren.networksignal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.soltaren.networksignal.adapter.ListRecordingAdapter;
import com.soltaren.networksignal.data.RecordDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    private ImageButton backButton;
    EditText searchInput;
    ImageButton voiceButton;
    ImageButton clearButton;

    private LoadSearchListTask searchTask = null;

    RecordDatabase database;
    ArrayList allRecordings = null;

    /**
     * Static, so it is kept across instances of this activity for the life of the process.
     */
    static String lastQuery = "";

    ListView listView = null;
    ListRecordingAdapter listAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        voiceButton = (ImageButton) this.findViewById(R.id.btnVoice);
        clearButton = (ImageButton) this.findViewById(R.id.btnCancel);
        backButton = (ImageButton) this.findViewById(R.id.btnBack);
        searchInput = (EditText) this.findViewById(R.id.editTextSearch);
        listView = (ListView) this.findViewById(R.id.listItemRecordings);

        database = new RecordDatabase(this);
        // Stays open for the activity's lifetime; onDestroy closes it.
        database.open();

        voiceButton.setOnClickListener(new VoiceSearchClickListener(this));
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        backButton.setOnClickListener(new CloseSearchClickListener(this));

        searchInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        searchInput.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which is why
        // openRecording calls hideKeyboard.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        searchTask = new LoadSearchListTask(this);
        // Runs on the parallel executor rather than the serial default.
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }

    @Override
    protected void onDestroy() {

        try {
            if (searchTask != null) {
                searchTask.cancel(true);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            // In finally, so the database is closed even if cancelling throws.
            database.close();
        }

        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    final void openRecording(final long recordingId) {

        Intent i = new Intent(this, RecordActivity.class);
        // The id is passed as a string under the key the recording screen reads it from.
        i.putExtra("id_signal", "" + recordingId);
        startActivity(i);

        hideKeyboard();

    }

    final void startVoiceRecognition() {

        PackageManager pm = this.getPackageManager();

        // An empty result means no speech recogniser is installed; the method then does nothing
        // and gives no feedback.
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

        // Only start when a speech recognizer is available
        if (activities.size() != 0) {

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

            // Asks for up to 300 candidates; the result handler below uses only the first one that
            // is not empty.
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 300);

            // This request code must match the check in onActivityResult.
            startActivityForResult(intent, 1234);

        }

    }

    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        //If Voice recognition is successful then it returns RESULT_OK
        if (requestCode == 1234) {

            if (resultCode == RESULT_OK && data != null) {

                // Get the voice results
                ArrayList<String> textMatchList = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                String spokenText = "";

                // The candidates come best first; the first non-empty one is searched.
                for (int i = 0; i < textMatchList.size() && spokenText.isEmpty(); i++) {
                    spokenText += textMatchList.get(i);
                }

                searchInput.setText(spokenText);
                lastQuery = spokenText;

            }
        }
        // Passed on to super for every request code, including 1234.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
