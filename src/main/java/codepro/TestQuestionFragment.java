/*
 * Shows one multiple-choice question of a 20-question test and records the answer. onCreateView
 * fills the texts from the arguments and stores the incoming answer in AnswerStore. When the
 * question was already answered, it marks the correct option with ic_true and a wrong choice with
 * ic_false. Taps on the four radio buttons keep one checked, report the choice through
 * AnswerListener and save 1 or 0 for the position. The finish button either calls FinishListener
 * or restarts TestActivity, depending on its text, and a receiver fills the score card when the
 * show-result broadcast arrives.
 */
package codepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.activity.TestActivity;
import com.syvemex.learnrussian.utils.AppController;
import com.google.firebase.analytics.FirebaseAnalytics;

public class TestQuestionFragment extends Fragment implements View.OnClickListener {

    private TextView tvQuestionEn;
    private TextView tvQuestionRussian;
    private Button btnFinish;
    private RadioButton rbAnswer1;
    private RadioButton rbAnswer2;
    private RadioButton rbAnswer3;
    private RadioButton rbAnswer4;
    private ImageView ivAnswer1;
    private ImageView ivAnswer2;
    private ImageView ivAnswer3;
    private ImageView ivAnswer4;
    private TextView tvTrue;
    private TextView tvFalse;
    private TextView tvEmpty;
    /**
     * Static, so it is shared by every instance; each onCreateView sets it again.
     */
    private static AppController appController;
    /**
     * Question index taken from the arguments. Position 19 is handled as the last question.
     */
    private int position;
    /**
     * Chosen option from 0 to 3, or -1 when no answer has been given.
     */
    private int selectedAnswer = -1;
    /**
     * Index from 0 to 3 of the correct option, compared with selectedAnswer both for the icons and
     * for the stored 1 or 0.
     */
    private int trueAnswer;
    private FinishListener finishListener;
    private AnswerListener answerListener;
    private CardView resultCard;
    private String subject;
    /**
     * Counts read from the arguments and shown on the score card. markEmpty is sign-flipped after
     * it is read.
     */
    private int markCorrect, markEmpty;
    /**
     * Opened in onCreateView and closed in onDestroyView, or earlier when the retry button
     * restarts the test.
     */
    private AnswerStore progressStore;
    private FirebaseAnalytics analytics;

    public void setSubject(String sub) {
        this.subject = sub;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both interfaces, or these casts throw
        // ClassCastException on attach.
        finishListener = (FinishListener) context;
        answerListener = (AnswerListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test, container, false);
        // Created each time the view is built, matching the close in onDestroyView.
        progressStore = new AnswerStore(getActivity());
        tvQuestionEn = rootView.findViewById(R.id.tv_test_reading_ques_en);
        tvQuestionRussian = rootView.findViewById(R.id.tv_test_reading_ques_chinese);
        btnFinish = rootView.findViewById(R.id.btn_finish);
        btnFinish.setOnClickListener(this);

        rbAnswer1 = rootView.findViewById(R.id.rb_answer1);
        rbAnswer1.setOnClickListener(this);
        rbAnswer2 = rootView.findViewById(R.id.rb_answer2);
        rbAnswer2.setOnClickListener(this);
        rbAnswer3 = rootView.findViewById(R.id.rb_answer3);
        rbAnswer3.setOnClickListener(this);
        rbAnswer4 = rootView.findViewById(R.id.rb_answer4);
        rbAnswer4.setOnClickListener(this);

        ivAnswer1 = rootView.findViewById(R.id.iv_answer1);
        ivAnswer2 = rootView.findViewById(R.id.iv_answer2);
        ivAnswer3 = rootView.findViewById(R.id.iv_answer3);
        ivAnswer4 = rootView.findViewById(R.id.iv_answer4);

        tvTrue = rootView.findViewById(R.id.tv_true);
        tvFalse = rootView.findViewById(R.id.tv_false);
        tvEmpty = rootView.findViewById(R.id.tv_empty);

        resultCard = rootView.findViewById(R.id.cardview_row2);

        appController = AppController.getInstance();
        analytics = FirebaseAnalytics.getInstance(getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            selectedAnswer = bundle.getInt("row_user_selected");
            trueAnswer = bundle.getInt("row_true");
            // Records the incoming selection under this question's position as onClick does: 1 for
            // correct, 0 for wrong, and -1 when unanswered.
            progressStore.saveAnswer(String.valueOf(position),
                    selectedAnswer == -1 ? -1 : (selectedAnswer == trueAnswer ? 1 : 0));

            tvQuestionEn.setText(bundle.getString("ques_row1"));
            tvQuestionRussian.setText(bundle.getString("ques_row2"));
            rbAnswer1.setText(bundle.getString("answer1"));
            rbAnswer2.setText(bundle.getString("answer2"));
            rbAnswer3.setText(bundle.getString("answer3"));
            rbAnswer4.setText(bundle.getString("answer4"));

            // Only the last question shows the result card from the start. Other positions hide it
            // until the show-result broadcast arrives.
            if (position == 19) {
                resultCard.setVisibility(View.VISIBLE);
            } else {
                resultCard.setVisibility(View.GONE);
            }

            markCorrect = bundle.getInt("mark_correct");
            markEmpty = bundle.getInt("mark_empty");
            // Flips the sign of the passed value, so an argument of -3 becomes 3 and is used as a
            // positive count in the score text.
            markEmpty = markEmpty * -1;

            // An answered question is reviewed rather than asked. On the last question the button
            // switches to retry, and the icons below show the outcome.
            if (selectedAnswer != -1) {
                if (position == 19) {
                    btnFinish.setText(getString(R.string.btn_retry_title));
                }

                // The outer switch is the correct option and the inner one is the chosen option.
                // The correct option's icon always gets ic_true and is shown, a wrong choice also
                // gets ic_false, and the remaining icons are hidden. For example, trueAnswer 2
                // with selectedAnswer 0 marks the first icon false and the third true, and hides
                // the second and fourth.
                switch (trueAnswer) {
                    // The correct option is the first: ivAnswer1 shows ic_true in every inner
                    // case.
                    case 0:
                        switch (selectedAnswer) {
                            case 0:// true
                                ivAnswer1.setImageResource(R.drawable.ic_true);
                                ivAnswer1.setVisibility(View.VISIBLE);

                                ivAnswer2.setVisibility(View.INVISIBLE);
                                ivAnswer3.setVisibility(View.INVISIBLE);
                                ivAnswer4.setVisibility(View.INVISIBLE);
                                break;
                            case 1:// false
                                ivAnswer2.setImageResource(R.drawable.ic_false);
                                ivAnswer2.setVisibility(View.VISIBLE);

                                ivAnswer1.setImageResource(R.drawable.ic_true);
                                ivAnswer1.setVisibility(View.VISIBLE);
                                ivAnswer3.setVisibility(View.INVISIBLE);
                                ivAnswer4.setVisibility(View.INVISIBLE);
                                break;
                            case 2:// false
                                ivAnswer3.setImageResource(R.drawable.ic_false);
                                ivAnswer3.setVisibility(View.VISIBLE);

                                ivAnswer2.setVisibility(View.INVISIBLE);

                                ivAnswer1.setImageResource(R.drawable.ic_true);
                                ivAnswer1.setVisibility(View.VISIBLE);
                                ivAnswer4.setVisibility(View.INVISIBLE);
                                break;
                            case 3:// false
                                ivAnswer4.setImageResource(R.drawable.ic_false);
                                ivAnswer4.setVisibility(View.VISIBLE);
                                ivAnswer2.setVisibility(View.INVISIBLE);
                                ivAnswer3.setVisibility(View.INVISIBLE);

                                ivAnswer1.setImageResource(R.drawable.ic_true);
                                ivAnswer1.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    // The correct option is the second: ivAnswer2 shows ic_true in every inner
                    // case.
                    case 1:
                        switch (selectedAnswer) {
                            case 0:// false
                                ivAnswer1.setImageResource(R.drawable.ic_false);
                                ivAnswer1.setVisibility(View.VISIBLE);

                                ivAnswer2.setImageResource(R.drawable.ic_true);
                                ivAnswer2.setVisibility(View.VISIBLE);

                                ivAnswer3.setVisibility(View.INVISIBLE);
                                ivAnswer4.setVisibility(View.INVISIBLE);
                                break;
                            case 1:// true
                                ivAnswer2.setImageResource(R.drawable.ic_true);
                                ivAnswer2.setVisibility(View.VISIBLE);

                                ivAnswer1.setVisibility(View.INVISIBLE);
                                ivAnswer3.setVisibility(View.INVISIBLE);
                                ivAnswer4.setVisibility(View.INVISIBLE);
                                break;
                            case 2:// false
                                ivAnswer3.setImageResource(R.drawable.ic_false);
                                ivAnswer3.setVisibility(View.VISIBLE);

                                ivAnswer2.setImageResource(R.drawable.ic_true);
                                ivAnswer2.setVisibility(View.VISIBLE);

                                ivAnswer1.setVisibility(View.INVISIBLE);
                                ivAnswer4.setVisibility(View.INVISIBLE);
                                break;
                            case 3:// false
                                ivAnswer4.setImageResource(R.drawable.ic_false);
                                ivAnswer4.setVisibility(View.VISIBLE);

                                ivAnswer2.setImageResource(R.drawable.ic_true);
                                ivAnswer2.setVisibility(View.VISIBLE);

                                ivAnswer3.setVisibility(View.INVISIBLE);
                                ivAnswer1.setVisibility(View.INVISIBLE);
                                break;
                        }
                        break;
                    // The correct option is the third: ivAnswer3 shows ic_true in every inner
                    // case.
                    case 2:
                        switch (selectedAnswer) {
                            case 0:// false
                                ivAnswer1.setImageResource(R.drawable.ic_false);
                                ivAnswer1.setVisibility(View.VISIBLE);

                                ivAnswer2.setVisibility(View.INVISIBLE);

                                ivAnswer3.setImageResource(R.drawable.ic_true);
                                ivAnswer3.setVisibility(View.VISIBLE);

                                ivAnswer4.setVisibility(View.INVISIBLE);
                                break;
                            case 1:// false
                                ivAnswer2.setImageResource(R.drawable.ic_false);
                                ivAnswer2.setVisibility(View.VISIBLE);

                                ivAnswer1.setVisibility(View.INVISIBLE);
                                ivAnswer3.setImageResource(R.drawable.ic_true);
                                ivAnswer3.setVisibility(View.VISIBLE);
                                ivAnswer4.setVisibility(View.INVISIBLE);
                                break;
                            case 2:// true
                                ivAnswer3.setImageResource(R.drawable.ic_true);
                                ivAnswer3.setVisibility(View.VISIBLE);

                                ivAnswer2.setVisibility(View.INVISIBLE);
                                ivAnswer1.setVisibility(View.INVISIBLE);
                                ivAnswer4.setVisibility(View.INVISIBLE);
                                break;
                            case 3:// false
                                ivAnswer4.setImageResource(R.drawable.ic_false);
                                ivAnswer4.setVisibility(View.VISIBLE);

                                ivAnswer2.setVisibility(View.INVISIBLE);

                                ivAnswer3.setImageResource(R.drawable.ic_true);
                                ivAnswer3.setVisibility(View.VISIBLE);

                                ivAnswer1.setVisibility(View.INVISIBLE);
                                break;
                        }
                        break;
                    // The correct option is the fourth: ivAnswer4 shows ic_true in every inner
                    // case. A value outside 0 to 3 matches no case and leaves the icons as the
                    // layout sets them.
                    case 3:
                        switch (selectedAnswer) {
                            case 0:// false
                                ivAnswer1.setImageResource(R.drawable.ic_false);
                                ivAnswer1.setVisibility(View.VISIBLE);

                                ivAnswer2.setVisibility(View.INVISIBLE);
                                ivAnswer3.setVisibility(View.INVISIBLE);

                                ivAnswer4.setImageResource(R.drawable.ic_true);
                                ivAnswer4.setVisibility(View.VISIBLE);
                                break;
                            case 1:// false
                                ivAnswer2.setImageResource(R.drawable.ic_false);
                                ivAnswer2.setVisibility(View.VISIBLE);

                                ivAnswer1.setVisibility(View.INVISIBLE);
                                ivAnswer3.setVisibility(View.INVISIBLE);

                                ivAnswer4.setImageResource(R.drawable.ic_true);
                                ivAnswer4.setVisibility(View.VISIBLE);
                                break;
                            case 2:// false
                                ivAnswer3.setImageResource(R.drawable.ic_false);
                                ivAnswer3.setVisibility(View.VISIBLE);

                                ivAnswer2.setVisibility(View.INVISIBLE);
                                ivAnswer1.setVisibility(View.INVISIBLE);

                                ivAnswer4.setImageResource(R.drawable.ic_true);
                                ivAnswer4.setVisibility(View.VISIBLE);
                                break;
                            case 3:// true
                                ivAnswer4.setImageResource(R.drawable.ic_true);
                                ivAnswer4.setVisibility(View.VISIBLE);

                                ivAnswer2.setVisibility(View.INVISIBLE);
                                ivAnswer3.setVisibility(View.INVISIBLE);
                                ivAnswer1.setVisibility(View.INVISIBLE);
                                break;
                        }
                        break;
                }
            }
        }
        // Registered each time the view is built and unregistered in onDestroyView, so both calls
        // stay paired over the view's lifetime.
        registerResultReceiver();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                // The button's current text decides what happens. While it reads btn_finish the
                // host is told to finish; after the review or result state has set
                // btn_retry_title, the test restarts instead.
                String btnTitle = btnFinish.getText().toString();
                if (btnTitle.equals(getString(R.string.btn_finish))) {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                } else {
                    // The store is closed before relaunching. NEW_TASK with CLEAR_TOP brings
                    // TestActivity forward and clears any activities above it in its task.
                    progressStore.close();
                    Intent intent = new Intent(getActivity(), TestActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.rb_answer1:
                // The other three buttons are unchecked by hand so that only the tapped one stays
                // checked.
                rbAnswer2.setChecked(false);
                rbAnswer3.setChecked(false);
                rbAnswer4.setChecked(false);
                selectedAnswer = 0;
                // The listener hears the choice before it is saved. The stored value is 1 when the
                // choice matches trueAnswer and 0 otherwise, keyed by the position as text, such
                // as "7".
                if (answerListener != null) {
                    answerListener.onAnswerSelected(position, selectedAnswer);
                }
                if (trueAnswer == selectedAnswer) {
                    progressStore.saveAnswer(String.valueOf(position), 1);
                } else {
                    progressStore.saveAnswer(String.valueOf(position), 0);
                }
                break;
            case R.id.rb_answer2:
                rbAnswer1.setChecked(false);
                rbAnswer3.setChecked(false);
                rbAnswer4.setChecked(false);
                // Same steps as the first option, with index 1.
                selectedAnswer = 1;
                if (answerListener != null) {
                    answerListener.onAnswerSelected(position, selectedAnswer);
                }
                if (trueAnswer == selectedAnswer) {
                    progressStore.saveAnswer(String.valueOf(position), 1);
                } else {
                    progressStore.saveAnswer(String.valueOf(position), 0);
                }
                break;
            case R.id.rb_answer3:
                rbAnswer2.setChecked(false);
                rbAnswer1.setChecked(false);
                rbAnswer4.setChecked(false);
                // Same steps as the first option, with index 2.
                selectedAnswer = 2;
                if (answerListener != null) {
                    answerListener.onAnswerSelected(position, selectedAnswer);
                }
                if (trueAnswer == selectedAnswer) {
                    progressStore.saveAnswer(String.valueOf(position), 1);
                } else {
                    progressStore.saveAnswer(String.valueOf(position), 0);
                }
                break;
            case R.id.rb_answer4:
                rbAnswer2.setChecked(false);
                rbAnswer3.setChecked(false);
                rbAnswer1.setChecked(false);
                // Same steps as the first option, with index 3.
                selectedAnswer = 3;
                if (answerListener != null) {
                    answerListener.onAnswerSelected(position, selectedAnswer);
                }
                if (trueAnswer == selectedAnswer) {
                    progressStore.saveAnswer(String.valueOf(position), 1);
                } else {
                    progressStore.saveAnswer(String.valueOf(position), 0);
                }
                break;
        }
    }

    /**
     * Implemented by the host activity; it is called when the finish button still shows its finish
     * text.
     */
    public interface FinishListener {
        public void onFinish();
    }

    /**
     * position is the question position, 0 to 19; answer is the chosen index, 0 to 3.
     */
    public interface AnswerListener {
        public void onAnswerSelected(int position, int answer);
    }

    /**
     * Builds the score card from markCorrect and markEmpty, with failures being whatever remains
     * of 20. For example, markCorrect 12 and markEmpty 3 give failed 20 - (12 + 3) = 5.
     */
    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.syvemex.learnrussian.fragment.ACTION_SHOW_RESULT".equals(action)) {
                String correctTxt = getString(R.string.correct) + " " + String.valueOf(markCorrect);
                String emptyTxt = getString(R.string.empty) + " " + String.valueOf(markEmpty);
                String failTxt = getString(R.string.failed) + " " + String.valueOf(20 - (markCorrect + markEmpty));
                tvTrue.setText(correctTxt);
                tvEmpty.setText(emptyTxt);
                tvFalse.setText(failTxt);
                // Once results are shown the button reads retry, so the next tap restarts the test
                // instead of finishing it.
                btnFinish.setText(getString(R.string.btn_retry_title));
                resultCard.setVisibility(View.VISIBLE);
            }
        }
    };

    private void registerResultReceiver() {
        if (resultReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.syvemex.learnrussian.fragment.ACTION_SHOW_RESULT");
            // Registered on the activity, so unregistering must go through the same activity
            // before the view is torn down.
            getActivity().registerReceiver(resultReceiver, filter);
        }
    }

    private void unregisterResultReceiver() {
        if (resultReceiver != null) {
            getActivity().unregisterReceiver(resultReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so that no broadcast reaches views being destroyed, then closes the
        // store opened in onCreateView.
        unregisterResultReceiver();
        progressStore.close();
        super.onDestroyView();

    }
}
