/*
 * Binds a list of HistoryRow items to rows of four one-letter EditText boxes and colours finished
 * guesses against answer. A row in state 1 is open for typing. Any other row is locked: if its
 * word is "123456" it stays blank, and otherwise its letters are shown and scored. Each score also
 * goes to the activity through changeIndicator. In an open row the text watchers uppercase input,
 * keep one character per box and move focus forward, and the backspace listeners move it back.
 * Clearing a box or filling all four reports the row's text through addText. listener must be a
 * MainActivity before any bind or input, because every callback casts it.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drataro.wordup.MainActivity;
import com.drataro.wordup.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import callback.GameCallback;
import model.HistoryRow;

/**
 * Shows one row of four letter boxes per HistoryRow; binding and the box listeners both report
 * back to listener.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.CellHolder> {
    /**
     * Read by index on every bind and counted by getItemCount. The constructor keeps the caller's
     * list itself rather than a copy.
     */
    public List<HistoryRow> items;
    public Context context;
    /**
     * Highest position that has played the scale-in animation. Starting at -1 lets position 0
     * animate on its first bind.
     */
    public int lastAnimatedPosition = -1;
    /**
     * Never assigned in this class. It must be set, and be a MainActivity, before a scored row
     * binds or a box takes input, since each call through it is cast.
     */
    public GameCallback listener;
    /**
     * Split and read at indices 0 to 3, so it needs at least four characters. Its letters are
     * compared with equals against the uppercased guess, so matching is case-sensitive.
     */
    public String answer;

    public MainAdapter(Context context, List<HistoryRow> items, String answer) {

        this.context = context;
        this.items = items;
        this.answer = answer;

    }

    @NonNull
    @Override
    public MainAdapter.CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every view type inflates the same layout. The types differ only so that locked and open
        // rows are recycled from separate pools.
        View view = LayoutInflater.from(context).inflate(R.layout.main_card_4, parent, false);
        CellHolder holder = new CellHolder(view);

        return holder;
    }

    /**
     * Handles three cases: a non-open "123456" row is locked and left blank, any other row not in
     * state 1 is locked, filled and scored, and a state 1 row is unlocked. Holders are reused, so
     * each branch sets focusable and clickable itself.
     */
    @Override
    public void onBindViewHolder(@NonNull MainAdapter.CellHolder holder, int position) {

        Log.d("### MainAdapter", "onBindViewHolder: " + position);

        // An exact match on the sentinel string. Such a row in state 1 falls through to the open
        // branch below.
        if (items.get(position).word.equals("123456") && items.get(position).state != 1) {
            holder.box1.setFocusable(false);
            holder.box1.setClickable(false);
            holder.box2.setFocusable(false);
            holder.box2.setClickable(false);
            holder.box3.setFocusable(false);
            holder.box3.setClickable(false);
            holder.box4.setFocusable(false);
            holder.box4.setClickable(false);

        } else {

            if (items.get(position).state != 1) {

                holder.box1.setFocusable(false);
                holder.box1.setClickable(false);
                holder.box2.setFocusable(false);
                holder.box2.setClickable(false);
                holder.box3.setFocusable(false);
                holder.box3.setClickable(false);
                holder.box4.setFocusable(false);
                holder.box4.setClickable(false);

                String word = items.get(position).word.toUpperCase();
                // split("") yields one string per character. The word needs at least four
                // characters for indices 0 to 3, and any past the fourth are ignored.
                String[] letters = word.split("");
                // setText runs each box's CellTextWatcher, so once all four boxes hold a letter
                // the watcher reports the word to addText with true, just as typing does.
                holder.box1.setText(letters[0]);
                holder.box2.setText(letters[1]);
                holder.box3.setText(letters[2]);
                holder.box4.setText(letters[3]);

                // Split the same way as the guess, so answers[i] lines up with letters[i].
                String[] answers = answer.split("");

                String l1 = letters[0];
                String l2 = letters[1];
                String l3 = letters[2];
                String l4 = letters[3];

                String r1 = answers[0];
                String r2 = answers[1];
                String r3 = answers[2];
                String r4 = answers[3];

                Log.d("### MainAdapter", "makeColors: @@@ l1 - " + l1);
                Log.d("### MainAdapter", "makeColors: @@@ l2 - " + l2);
                Log.d("### MainAdapter", "makeColors: @@@ l3 - " + l3);
                Log.d("### MainAdapter", "makeColors: @@@ l4 - " + l4);

                Log.d("### MainAdapter", "@@@@@@@@@@@@@@@@@@@@@@@@@@@");

                Log.d("### MainAdapter", "makeColors: @@@ r1 - " + r1);
                Log.d("### MainAdapter", "makeColors: @@@ r2 - " + r2);
                Log.d("### MainAdapter", "makeColors: @@@ r3 - " + r3);
                Log.d("### MainAdapter", "makeColors: @@@ r4 - " + r4);

                // Each box is scored on its own, repeats aside. The same letter at the same index
                // gives first_color and indicator state 1. A copy that the answer still holds
                // elsewhere (LetterCount) gives second_color and 2, and any other letter gives
                // third_color and 3, or 0, which leaves the key alone, for a spare copy of a letter
                // in the answer. With answer "BOLT" and guess "LOBE" the states are 2, 1, 2, 3.
                if (r1.equals(l1)) {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.first_color, binarySquare);
                    ViewCompat.setBackground(holder.box1, binarySquare);
                    holder.box1.setTextColor(ContextCompat.getColor(context, R.color.white));

                    // animateIn is called once per box, but only the first call for a new, higher
                    // position animates. That call then raises lastAnimatedPosition to this
                    // position.
                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l1, 1, position);


                } else if (LetterCount.isElsewhere(letters, answers, 0)) {

                    // Repeats are counted, so answer "BOLT" with guess "OOOO" colours the boxes
                    // 3, 1, 3, 3.
                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.second_color, binarySquare);
                    ViewCompat.setBackground(holder.box1, binarySquare);
                    holder.box1.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l1, 2, position);

                } else {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.third_color, binarySquare);
                    ViewCompat.setBackground(holder.box1, binarySquare);
                    holder.box1.setTextColor(ContextCompat.getColor(context, R.color.white));

                    // With answer "BOLT" and guess "OOOO", boxes 1, 3 and 4 land here and "O" is
                    // in the answer, so they send indicator state 0 while box 2 sends 1.
                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l1, Arrays.asList(answers).contains(l1) ? 0 : 3, position);
                }

                // The other three boxes repeat the same three-way test with indices 1 to 3.
                // Indicator calls go out in box order, so one letter can receive several states
                // from one row.
                if (r2.equals(l2)) {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.first_color, binarySquare);
                    ViewCompat.setBackground(holder.box2, binarySquare);
                    holder.box2.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l2, 1, position);


                } else if (LetterCount.isElsewhere(letters, answers, 1)) {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.second_color, binarySquare);
                    ViewCompat.setBackground(holder.box2, binarySquare);
                    holder.box2.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l2, 2, position);

                } else {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.third_color, binarySquare);
                    ViewCompat.setBackground(holder.box2, binarySquare);
                    holder.box2.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l2, Arrays.asList(answers).contains(l2) ? 0 : 3, position);
                }

                if (r3.equals(l3)) {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.first_color, binarySquare);
                    ViewCompat.setBackground(holder.box3, binarySquare);
                    holder.box3.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l3, 1, position);

                } else if (LetterCount.isElsewhere(letters, answers, 2)) {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.second_color, binarySquare);
                    ViewCompat.setBackground(holder.box3, binarySquare);
                    holder.box3.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l3, 2, position);

                } else {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.third_color, binarySquare);
                    ViewCompat.setBackground(holder.box3, binarySquare);
                    holder.box3.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l3, Arrays.asList(answers).contains(l3) ? 0 : 3, position);

                }

                if (r4.equals(l4)) {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.first_color, binarySquare);
                    ViewCompat.setBackground(holder.box4, binarySquare);
                    holder.box4.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l4, 1, position);

                } else if (LetterCount.isElsewhere(letters, answers, 3)) {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.second_color, binarySquare);
                    ViewCompat.setBackground(holder.box4, binarySquare);
                    holder.box4.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l4, 2, position);

                } else {

                    GradientDrawable binarySquare = new GradientDrawable();

                    TintColors.setTintFromColor(context, R.color.third_color, binarySquare);
                    ViewCompat.setBackground(holder.box4, binarySquare);
                    holder.box4.setTextColor(ContextCompat.getColor(context, R.color.white));

                    animateIn(holder.itemView, position);
                    ((MainActivity) listener).changeIndicator(l4, Arrays.asList(answers).contains(l4) ? 0 : 3, position);

                }
            } else {
                // An open row only ever gets a view type 0 holder, so it never inherits a scored
                // row's colours or locked state.
                holder.box1.setFocusable(true);
                holder.box1.setClickable(true);
                holder.box2.setFocusable(true);
                holder.box2.setClickable(true);
                holder.box3.setFocusable(true);
                holder.box3.setClickable(true);
                holder.box4.setFocusable(true);
                holder.box4.setClickable(true);
            }
        }
    }

    /**
     * Finished rows get a view type of their own, so a holder that shows a guess's letters and
     * colours is never recycled for an empty or open row.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).word.equals("123456") || items.get(position).state == 1 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Wires the four boxes once per holder. Each watcher knows the box after its own and each
     * backspace listener the box before, so focus walks forward on typing and back on delete. The
     * holder itself handles touch and click on all four boxes.
     */
    public class CellHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {

        public EditText box1, box2, box3, box4;

       public CellHolder(@NonNull View itemView) {

            super(itemView);

            box1 = itemView.findViewById(R.id.tv1);
            box2 = itemView.findViewById(R.id.tv2);
            box3 = itemView.findViewById(R.id.tv3);
            box4 = itemView.findViewById(R.id.tv4);

            // box4 has no next box. Filling it moves focus nowhere, and only the full-row check
            // runs.
            box1.addTextChangedListener(new CellTextWatcher(box1, box2));
            box2.addTextChangedListener(new CellTextWatcher(box2, box3));
            box3.addTextChangedListener(new CellTextWatcher(box3, box4));
            box4.addTextChangedListener(new CellTextWatcher(box4, null));
            box2.setOnKeyListener(new BackspaceKeyListener(box2, box1));
            box3.setOnKeyListener(new BackspaceKeyListener(box3, box2));
            box4.setOnKeyListener(new BackspaceKeyListener(box4, box3));
            box1.setOnTouchListener(this);
            box2.setOnTouchListener(this);
            box3.setOnTouchListener(this);
            box4.setOnTouchListener(this);
            box1.setOnClickListener(this);
            box2.setOnClickListener(this);
            box3.setOnClickListener(this);
            box4.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == box1.getId() || id == box2.getId() || id == box3.getId() || id == box4.getId()) {

                ((MainActivity) listener).showKeyboardIcon(1);

            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int id = v.getId();

            // Both onTouch and onClick call showKeyboardIcon(1), so a single tap, which delivers
            // several touch events and then a click, calls it more than once.
            if (id == box1.getId() || id == box2.getId() || id == box3.getId() || id == box4.getId()) {

                ((MainActivity) listener).showKeyboardIcon(1);

            }

            // Returning false leaves the event to the EditText, so it still takes focus, places
            // the cursor and can go on to fire onClick.
            return false;
        }


    /**
     * On backspace in an empty box, moves focus to previous, the box before current; box1 gets no
     * listener because no box precedes it.
     */
    public class BackspaceKeyListener implements View.OnKeyListener {
        /**
         * The box this listener is attached to, whose emptiness decides whether delete is
         * consumed.
         */
        public EditText current;
        public EditText previous;

        public BackspaceKeyListener(EditText current, EditText previous) {
            this.current = current;
            this.previous = previous;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down is acted on, so one press of delete is handled once and its key-up
            // passes through untouched.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Чтение значения из EditText
                    String text = current.getText().toString();
                    // Проверка на пустоту
                    if (text.isEmpty()) {
                        // Если EditText пуст, переводим фокус на предыдущий элемент
                        if (previous != null) {
                            previous.requestFocus();

                        }
                        // Consuming delete on an empty box stops the EditText from handling it. A
                        // box with text falls to return false below, so its character is deleted
                        // normally.
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Uppercases input, limits each box to one character, moves focus forward and reports the
     * row's text to listener.
     */
    public class CellTextWatcher implements TextWatcher {

        /**
         * next is null for box4, which skips the focus move.
         */
        public EditText current, next;

        public CellTextWatcher(EditText current, EditText next) {

            this.current = current;
            this.next = next;

        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d("### MainAdapter", "beforeTextChanged: -###");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("### MainAdapter", "onTextChanged: -###");
        }

        /**
         * Runs after every edit, including the setText calls made inside it. Those calls re-enter
         * this method before the outer call resumes with its own local text.
         */
        @Override
        public void afterTextChanged(Editable s) {

            String text = s.toString();

            Log.d("### MainAdapter",
                    "3 - afterTextChanged: -### adapter position "
                            + getAdapterPosition()
                            + " text is "
                            + box1.getText()
                            + box2.getText()
                            + box3.getText()
                            + box4.getText());

            // Lower-case input is rewritten in upper case. The nested call fired by setText sees
            // the uppercased text, and the local copy is updated so the rest of this call agrees
            // with it.
            if (!text.equals(text.toUpperCase())) {
                text = text.toUpperCase();
                current.setText(text);
                // setText moves the cursor to the start, so it is put back at the end.
                current.setSelection(current.length());
            }

            // Focus moves on only when the box holds exactly one character. A cleared box keeps
            // focus, so the next backspace can step left.
            if (next != null && text.length() == 1) {

                next.requestFocus();

            }

            // Typing into a full box keeps only the newest character: "A" then "b" gives "Ab",
            // which is uppercased to "AB" and then cut to "B".
            if (text.length() > 1) {
                current.setText(String.valueOf(text.charAt(text.length() - 1)));
                // Places the cursor after the single remaining character.
                current.setSelection(1);
            }

            // A cleared box reports the partial row with false. Empty boxes add nothing, so boxes
            // "A", "B", empty and "D" send "ABD".
            if (text.length() == 0) {
                String s1 = "";

                s1 += box1.getText();
                s1 += box2.getText();
                s1 += box3.getText();
                s1 += box4.getText();

                ((MainActivity) listener).addText(s1, getAdapterPosition(), false);

            }

            // Four single-character boxes make a complete guess, sent with true. Nested setText
            // calls also reach this check, so one keystroke can report the same word more than
            // once.
            if (box1.getText().length() == 1
                    && box2.getText().length() == 1
                    && box3.getText().length() == 1
                    && box4.getText().length() == 1) {

                String s1 = "";

                s1 += box1.getText();
                s1 += box2.getText();
                s1 += box3.getText();
                s1 += box4.getText();

                ((MainActivity) listener).addText(s1, getAdapterPosition(), true);

                Log.d("### MainAdapter",
                        "4 - afterTextChanged: -###"
                                + " getLayoutPosition() "
                                + getLayoutPosition()
                                + " text is "
                                + box1.getText()
                                + box2.getText()
                                + box3.getText()
                                + box4.getText());

            }


        }
    }
}
    /**
     * Scales the row from nothing to full size around its centre over a random 0 to 500 ms, since
     * nextInt(501) excludes 501. It runs only for positions above any animated before. After rows
     * 0 to 5 have bound, rebinding row 3 fails the test, so scrolling back never replays it.
     */
    public final void animateIn(View view, int position) {
        if (position > lastAnimatedPosition) {
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);

            animation.setDuration(new Random().nextInt(501));
            view.startAnimation(animation);
            // Set after starting, so the remaining three calls for this row skip the animation.
            lastAnimatedPosition = position;
        }
    }

}
