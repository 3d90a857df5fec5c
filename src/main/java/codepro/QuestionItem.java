/*
 * Holds one test question: two question lines, four answer texts, the right answer's index and the
 * user's pick. After construction only the pick and the two totals can change. The totals live on
 * each question object rather than in a separate result, so a screen must read them from the same
 * item they were written to.
 */
package codepro;

/**
 * One question of the 20-question test. rowTrue and rowUserSelected are answer indexes, 0 to 3,
 * with -1 for no answer; markCorrect and markEmpty carry the test's totals once it is finished.
 */
public class QuestionItem {

    private String questionRow1;
    private String questionRow2;
    private String answer1;
    private String answer2;
    private String answer3;
    private String answer4;
    private int rowTrue;
    private int rowUserSelected;
    private int markCorrect;
    private int markEmpty;

    public QuestionItem(String questionRow1, String questionRow2, String answer1, String answer2, String answer3,
                        String answer4, int rowTrue, int rowUserSelected, int markCorrect, int markEmpty) {
        this.questionRow1 = questionRow1;
        this.questionRow2 = questionRow2;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.rowTrue = rowTrue;
        this.rowUserSelected = rowUserSelected;
        this.markCorrect = markCorrect;
        this.markEmpty = markEmpty;
    }

    public String getQuestionRow1() {
        return questionRow1;
    }

    public String getQuestionRow2() {
        return questionRow2;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public int getRowTrue() {
        return rowTrue;
    }

    /**
     * A pick of -1 can never equal rowTrue, because rowTrue stays in 0 to 3.
     */
    public int getRowUserSelected() {
        return rowUserSelected;
    }

    /**
     * Stores any int without checking it; the range of 0 to 3, or -1, holds only as long as
     * callers keep to it.
     */
    public void setSelectedAnswer(int rowUserSelected) {
        this.rowUserSelected = rowUserSelected;
    }

    public int getMarkCorrect() {
        return markCorrect;
    }

    public void setCorrectCount(int markCorrect) {
        this.markCorrect = markCorrect;
    }

    public int getMarkEmpty() {
        return markEmpty;
    }

    public void setEmptyCount(int markEmpty) {
        this.markEmpty = markEmpty;
    }
}
