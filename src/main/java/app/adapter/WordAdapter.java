/*
 * Shows a five-letter guessing game as a RecyclerView list: each HistoryRow becomes a row of five
 * EditText boxes, and a finished guess is locked, filled and coloured letter by letter against
 * targetWord. onBindViewHolder picks its path from the row's word and state, and empty or open
 * rows only have their boxes made editable or locked. Letter results and typed words go back
 * through listener, which is cast to MainActivity at every use. In each holder, LetterWatcher
 * moves focus forward and reports the word as letters change, BackspaceListener moves focus back
 * on delete, and touches ask the activity for its keyboard icon.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drataro.wordup.MainActivity;
import com.drataro.wordup.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import androidx.core.view.ViewCompat;
import callback.GameCallback;
import model.HistoryRow;

public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to resolve the colour resources for the tiles.
     */
    public Context context;
    /**
     * The caller's list is stored as given, not copied, so changes to it show up at the next bind;
     * positions index straight into it.
     */
    public List<HistoryRow> items;
    /**
     * Not set by the constructor, and every use casts it to MainActivity, so it must be assigned a
     * MainActivity before a finished guess binds or any box is touched or edited.
     */
    public GameCallback listener;
    /**
     * Compared letter by letter with the upper-cased guess; the comparison is case-sensitive and
     * this word is not upper-cased, so matches only occur if it is stored in upper case, and it
     * needs at least five characters.
     */
    public String targetWord;
    /**
     * Highest position that has played its scale animation; starting at -1 lets position 0 animate
     * on its first bind.
     */
    public int lastAnimatedPosition = -1;

    public WordAdapter(Context context, List<HistoryRow> items, String targetWord) {
        this.context = context;
        this.items = items;
        this.targetWord = targetWord;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored here: both types inflate main_card into a LetterViewHolder, so the
        // type only keeps their recycled holders apart.
        View view = LayoutInflater.from(context).inflate(R.layout.main_card, parent, false);
        return new LetterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d("MainAdapter", "onBindViewHolder: "+position);
        // The word tells an empty row from a guess, and state 1 leaves a row's boxes editable;
        // together they choose one of the four paths below.
        String child = items.get(position).word;
        int isActive = items.get(position).state;
        // The cast holds because onCreateViewHolder only ever builds LetterViewHolder instances.
        LetterViewHolder viewHolder = (LetterViewHolder) holder;

        // "123456" marks a row that has no guess yet
        if (!child.equals("123456")) {
            // A guess whose state is not 1 is treated as finished: its boxes are locked against
            // editing first, then filled and coloured.
            if (isActive != 1) {
                viewHolder.letterBox1.setFocusable(false);
                viewHolder.letterBox1.setClickable(false);
                viewHolder.letterBox2.setFocusable(false);
                viewHolder.letterBox2.setClickable(false);
                viewHolder.letterBox3.setFocusable(false);
                viewHolder.letterBox3.setClickable(false);
                viewHolder.letterBox4.setFocusable(false);
                viewHolder.letterBox4.setClickable(false);
                viewHolder.letterBox5.setFocusable(false);
                viewHolder.letterBox5.setClickable(false);

                // Indexes 0 to 4 are read as the five letters, so this relies on split("") giving
                // one entry per character from index 0, e.g. "CRANE" to C, R, A, N, E; a shorter
                // word throws when a missing index is read.
                String[] split = items.get(position).word.toUpperCase().split("");
                // Each setText also runs that box's LetterWatcher, which may ask the next box for
                // focus and, once all five boxes hold one character, passes the word to addText
                // with true.
                viewHolder.letterBox1.setText(split[0]);
                viewHolder.letterBox2.setText(split[1]);
                viewHolder.letterBox3.setText(split[2]);
                viewHolder.letterBox4.setText(split[3]);
                viewHolder.letterBox5.setText(split[4]);

                // The target is split the same way but not upper-cased, so its letters are
                // compared exactly as stored.
                String[] target = targetWord.split("");
                String l1 = split[0];
                String l2 = split[1];
                String l3 = split[2];
                String l4 = split[3];
                String l5 = split[4];
                String r1 = target[0];
                String r2 = target[1];
                String r3 = target[2];
                String r4 = target[3];
                String r5 = target[4];

                // Debug output of the guess letters (l) and target letters (r) under the
                // MainAdapter tag.
                Log.d("MainAdapter", "makeColors: @@@ l1 - " + l1);
                Log.d("MainAdapter", "makeColors: @@@ l2 - " + l2);
                Log.d("MainAdapter", "makeColors: @@@ l3 - " + l3);
                Log.d("MainAdapter", "makeColors: @@@ l4 - " + l4);
                Log.d("MainAdapter", "makeColors: @@@ l5 - " + l5);
                Log.d("MainAdapter", "@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                Log.d("MainAdapter", "makeColors: @@@ r1 - " + r1);
                Log.d("MainAdapter", "makeColors: @@@ r2 - " + r2);
                Log.d("MainAdapter", "makeColors: @@@ r3 - " + r3);
                Log.d("MainAdapter", "makeColors: @@@ r4 - " + r4);
                Log.d("MainAdapter", "makeColors: @@@ r5 - " + r5);

                // 1 = letter in the right place, 2 = letter elsewhere in the word, 3 = letter not in the word, 0 = spare copy of a letter in the word
                if (r1.equals(l1)) {
                    // Each box is checked on its own, repeats aside, and changeIndicator gets the
                    // letter, its status and the row. That call runs five times per bound row, so a
                    // row rebound on scroll reports its letters again.
                    GradientDrawable firstColor = new GradientDrawable();
                    // Each branch builds a fresh drawable for the box, tints it with one of three
                    // colour resources and sets white text; the colour and the status sent are the
                    // only differences between branches.
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(viewHolder.letterBox1, firstColor);
                    viewHolder.letterBox1.setTextColor(ContextCompat.getColor(context, R.color.white));
                    // Called for every box, but only the first call for a position animates,
                    // because animateItem then raises lastAnimatedPosition to that position.
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l1,1,position);
                } else if (LetterCount.isElsewhere(split, target, 0)) {
                    // Reached when the letter is not in its own place and LetterCount.isElsewhere
                    // returns true for index 0; the activity then receives status 2.
                    GradientDrawable secondColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                    ViewCompat.setBackground(viewHolder.letterBox1, secondColor);
                    viewHolder.letterBox1.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l1,2,position);
                } else
                {
                    // Otherwise the third colour is used, and the status sent depends only on
                    // whether the letter occurs anywhere in the target: with target CRANE, an E
                    // reaching this branch sends 0 and a T sends 3.
                    GradientDrawable thirdColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                    ViewCompat.setBackground(viewHolder.letterBox1, thirdColor);
                    viewHolder.letterBox1.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l1,Arrays.asList(target).contains(l1) ? 0 : 3,position);
                }

                // Box 2 repeats the same three tests, passing index 1 to isElsewhere; boxes 3 to 5
                // follow with indexes 2 to 4.
                if (r2.equals(l2)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(viewHolder.letterBox2, firstColor);
                    viewHolder.letterBox2.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l2,1,position);
                } else if (LetterCount.isElsewhere(split, target, 1)) {
                    GradientDrawable secondColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                    ViewCompat.setBackground(viewHolder.letterBox2, secondColor);
                    viewHolder.letterBox2.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l2,2,position);
                } else
                {
                    GradientDrawable thirdColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                    ViewCompat.setBackground(viewHolder.letterBox2, thirdColor);
                    viewHolder.letterBox2.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l2,Arrays.asList(target).contains(l2) ? 0 : 3,position);
                }

                if (r3.equals(l3)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(viewHolder.letterBox3, firstColor);
                    viewHolder.letterBox3.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l3,1,position);
                } else if (LetterCount.isElsewhere(split, target, 2)) {
                    GradientDrawable secondColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                    ViewCompat.setBackground(viewHolder.letterBox3, secondColor);
                    viewHolder.letterBox3.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l3,2,position);
                } else {
                    GradientDrawable thirdColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                    ViewCompat.setBackground(viewHolder.letterBox3, thirdColor);
                    viewHolder.letterBox3.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l3,Arrays.asList(target).contains(l3) ? 0 : 3,position);
                }

                if (r4.equals(l4)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(viewHolder.letterBox4, firstColor);
                    viewHolder.letterBox4.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l4,1,position);
                } else if (LetterCount.isElsewhere(split, target, 3)) {
                    GradientDrawable secondColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                    ViewCompat.setBackground(viewHolder.letterBox4, secondColor);
                    viewHolder.letterBox4.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l4,2,position);
                } else {
                    GradientDrawable thirdColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                    ViewCompat.setBackground(viewHolder.letterBox4, thirdColor);
                    viewHolder.letterBox4.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l4,Arrays.asList(target).contains(l4) ? 0 : 3,position);
                }

                // Last box; after it every box of the row has been tinted and reported once for
                // this bind.
                if (r5.equals(l5)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(viewHolder.letterBox5, firstColor);
                    viewHolder.letterBox5.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l5,1,position);
                } else if (LetterCount.isElsewhere(split, target, 4)) {
                    GradientDrawable secondColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                    ViewCompat.setBackground(viewHolder.letterBox5, secondColor);
                    viewHolder.letterBox5.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l5,2,position);
                } else {
                    GradientDrawable thirdColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                    ViewCompat.setBackground(viewHolder.letterBox5, thirdColor);
                    viewHolder.letterBox5.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateItem(viewHolder.itemView,position);
                    ((MainActivity) listener).changeIndicator(l5,Arrays.asList(target).contains(l5) ? 0 : 3,position);
                }

                // Only this path sets text and backgrounds; the other three paths change
                // focusability alone and leave whatever the holder already showed.
                return;
            } else {
                // An open row that already has a word only gets focusable, clickable boxes back;
                // its text is not filled in from items.
                viewHolder.letterBox1.setFocusable(true);
                viewHolder.letterBox1.setClickable(true);
                viewHolder.letterBox2.setFocusable(true);
                viewHolder.letterBox2.setClickable(true);
                viewHolder.letterBox3.setFocusable(true);
                viewHolder.letterBox3.setClickable(true);
                viewHolder.letterBox4.setFocusable(true);
                viewHolder.letterBox4.setClickable(true);
                viewHolder.letterBox5.setFocusable(true);
                viewHolder.letterBox5.setClickable(true);

                return;
            }
        }else {
            // An empty row that is not open is locked so nothing can be typed into it.
            if (isActive != 1) {
                viewHolder.letterBox1.setFocusable(false);
                viewHolder.letterBox1.setClickable(false);
                viewHolder.letterBox2.setFocusable(false);
                viewHolder.letterBox2.setClickable(false);
                viewHolder.letterBox3.setFocusable(false);
                viewHolder.letterBox3.setClickable(false);
                viewHolder.letterBox4.setFocusable(false);
                viewHolder.letterBox4.setClickable(false);
                viewHolder.letterBox5.setFocusable(false);
                viewHolder.letterBox5.setClickable(false);

                return;
            } else
            {
                // The empty open row is the one the player types into, so its boxes become
                // focusable and clickable.
                viewHolder.letterBox1.setFocusable(true);
                viewHolder.letterBox1.setClickable(true);
                viewHolder.letterBox2.setFocusable(true);
                viewHolder.letterBox2.setClickable(true);
                viewHolder.letterBox3.setFocusable(true);
                viewHolder.letterBox3.setClickable(true);
                viewHolder.letterBox4.setFocusable(true);
                viewHolder.letterBox4.setClickable(true);
                viewHolder.letterBox5.setFocusable(true);
                viewHolder.letterBox5.setClickable(true);
                return;
            }


        }
    }


    /**
     * Finished rows get a view type of their own, so a holder that shows a guess's letters and
     * colours is never recycled for an empty or open row.
     */
    @Override
    public int getItemViewType(int position) {
        // Type 0 covers empty rows and rows with state 1, type 1 all others; for example a row
        // with word CRANE and state 0 gets type 1.
        return items.get(position).word.equals("123456") || items.get(position).state == 1 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One row per HistoryRow, including empty ones.
        return items.size();
    }

    public final void animateItem(View view, int position) {
        // Only a position above the last animated one plays, so scrolling back or rebinding an
        // earlier row shows no animation.
        if (position > lastAnimatedPosition) {
            // Scales from zero to full size on both axes, pivoting on the view's centre.
            ScaleAnimation animation = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(501) gives a duration from 0 to 500 ms, so rows grow in at different speeds.
            animation.setDuration(new Random().nextInt(501));
            view.startAnimation(animation);
            // Recording the position here is what stops the other four calls for the same row from
            // restarting the animation.
            lastAnimatedPosition = position;
        }
    }
    /**
     * Holds the five boxes of one row and attaches all listeners once, at creation, so a recycled
     * holder keeps the same watchers and listeners.
     */
    public class LetterViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {
        public EditText letterBox1;
        public EditText letterBox2;
        public EditText letterBox3;
        public EditText letterBox4;
        public EditText letterBox5;


        public LetterViewHolder(View itemView) {
            super(itemView);
            letterBox1 = itemView.findViewById(R.id.tv1);
            letterBox2 = itemView.findViewById(R.id.tv2);
            letterBox3 = itemView.findViewById(R.id.tv3);
            letterBox4 = itemView.findViewById(R.id.tv4);
            letterBox5 = itemView.findViewById(R.id.tv5);

            // Each watcher is given the box to its right for forward focus; box 5 gets null, so
            // typing there never moves focus.
            letterBox1.addTextChangedListener(new LetterWatcher(letterBox1, letterBox2));
            letterBox2.addTextChangedListener(new LetterWatcher(letterBox2, letterBox3));
            letterBox3.addTextChangedListener(new LetterWatcher(letterBox3, letterBox4));
            letterBox4.addTextChangedListener(new LetterWatcher(letterBox4, letterBox5));
            letterBox5.addTextChangedListener(new LetterWatcher(letterBox5, null));

            // Box 1 gets no backspace listener since there is no box before it to move to.
            letterBox2.setOnKeyListener(new BackspaceListener(letterBox2, letterBox1));
            letterBox3.setOnKeyListener(new BackspaceListener(letterBox3, letterBox2));
            letterBox4.setOnKeyListener(new BackspaceListener(letterBox4, letterBox3));
            letterBox5.setOnKeyListener(new BackspaceListener(letterBox5, letterBox4));

            // Touch and click both route to this holder, so a tap reaches showKeyboardIcon either
            // way.
            letterBox1.setOnTouchListener(this);
            letterBox2.setOnTouchListener(this);
            letterBox3.setOnTouchListener(this);
            letterBox4.setOnTouchListener(this);
            letterBox5.setOnTouchListener(this);

            letterBox1.setOnClickListener(this);
            letterBox2.setOnClickListener(this);
            letterBox3.setOnClickListener(this);
            letterBox4.setOnClickListener(this);
            letterBox5.setOnClickListener(this);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event)  {
            // Every box id is listed, so any touch on a box asks for keyboard icon 1; returning
            // false leaves the event to the EditText, which still handles focus and the cursor.
            switch (view.getId()) {
                case R.id.tv1:
                case R.id.tv2:
                case R.id.tv3:
                case R.id.tv4:
                case R.id.tv5:
                   ((MainActivity) listener).showKeyboardIcon(1);
                   return false;
            }
            return false;
        }

        /**
         * Handles edits in one box: upper-cases them, keeps one character, moves focus right and
         * reports the row's letters to the activity.
         */
        public class LetterWatcher implements TextWatcher {
            public EditText current;
            public EditText next;

            public LetterWatcher(EditText currentLetter, EditText nextLetter) {
                current = currentLetter;
                next = nextLetter;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This method and onTextChanged only log; all handling is in afterTextChanged.
                Log.d("MainAdapter", "beforeTextChanged: -###");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("MainAdapter", "onTextChanged: -###");


            }

            @Override
            public void afterTextChanged(Editable s)  {

                String text = s.toString();

                Log.d("MainAdapter", "3 - afterTextChanged: -### adapter position "+getAdapterPosition()+" text is "+letterBox1.getText()+letterBox2.getText()+letterBox3.getText()+letterBox4.getText()+letterBox5.getText());

                // Lower-case input is replaced by its upper-case form; setText runs this watcher
                // again with the new text, and this outer call then carries on with the same
                // upper-cased local text, so the steps below run twice.
                if (!text.equals(text.toUpperCase())) {
                    text = text.toUpperCase();
                    current.setText(text);
                    // Puts the cursor after the text so further typing lands at the end.
                    current.setSelection(current.length());
                }


                // One character fills this box, so focus moves to the next one.
                if (next != null && text.length() == 1) {
                    next.requestFocus();
                }
                // More than one character keeps only the last: typing B after the A in a filled
                // box gives "AB", which becomes "B"; that setText re-enters the watcher with one
                // character, which then moves focus on.
                if (text.length() > 1) {
                    String newChar = String.valueOf(text.charAt(text.length() - 1));
                    current.setText(newChar);
                    current.setSelection(1);
                }
                // An emptied box sends the row's current letters with false, e.g. boxes C, R,
                // empty, N, E send "CRNE".
                if (text.length() == 0) {
                    ((MainActivity) listener).addText(""+ letterBox1.getText() + letterBox2.getText() + letterBox3.getText() + letterBox4.getText() + letterBox5.getText(), getAdapterPosition(),false);
                }

                // The full word is sent with true only when all five boxes hold exactly one
                // character; this check runs after every edit, including the setText calls made
                // here and in onBindViewHolder. getAdapterPosition() gives
                // RecyclerView.NO_POSITION while the holder has no current adapter position.
                if (letterBox1.getText().length() == 1 && letterBox2.getText().length() == 1 && letterBox3.getText().length() == 1 && letterBox4.getText().length() == 1 && letterBox5.getText().length() == 1) {
                    ((MainActivity) listener).addText(""+ letterBox1.getText() + letterBox2.getText() + letterBox3.getText() + letterBox4.getText() + letterBox5.getText(), getAdapterPosition(),true);
                    Log.d("MainAdapter", "4 - afterTextChanged: -### getLayoutPosition() "+getLayoutPosition()+" text is "+letterBox1.getText()+letterBox2.getText()+letterBox3.getText()+letterBox4.getText()+letterBox5.getText());
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Same request as onTouch, for clicks that reach a box.
            switch (v.getId()) {
                case R.id.tv1:
                case R.id.tv2:
                case R.id.tv3:
                case R.id.tv4:
                case R.id.tv5:
                    ((MainActivity) listener).showKeyboardIcon(1);
            }
        }

        /**
         * Moves focus back to the previous box when delete is pressed in an empty box.
         */
        public class BackspaceListener implements View.OnKeyListener {
            public EditText current;
            public EditText previous;

            public BackspaceListener(EditText currentLetter, EditText previousLetter) {
                current = currentLetter;
                previous = previousLetter;
            }

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-down is acted on, so one press of delete moves focus once, not again on
                // key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // A non-empty box falls through to false so the EditText deletes its
                        // character as usual; an empty box consumes the key after moving focus, so
                        // this press deletes nothing.
                        if (current.getText().toString().isEmpty()) {
                            if (previous != null) {
                                previous.requestFocus();
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        }

    }

}
