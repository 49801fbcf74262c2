/*
 * Shows a list of six-letter guess rows in a RecyclerView, one card of six single-letter EditText
 * boxes per HistoryRow. onBindViewHolder makes each row either an editable open row or a locked,
 * finished row whose letters are compared with answer. Each letter of a finished row is coloured,
 * and its result code goes to the activity through changeIndicator. Inside a holder,
 * LetterTextWatcher uppercases input, moves focus forward and reports the word through addText,
 * while KeyBackspaceListener moves focus back. The adapter casts listener to MainActivity, and
 * lastAnimatedPosition, shared by all rows, lets a row animate only when its position is above
 * every position animated before.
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

import androidx.recyclerview.widget.RecyclerView;

import com.drataro.wordup.MainActivity;
import com.drataro.wordup.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import callback.GameCallback;
import androidx.core.view.ViewCompat;
import androidx.core.content.ContextCompat;
import model.HistoryRow;

/**
 * Row data lives in items, and row kinds are kept apart by getItemViewType. Finished rows read the
 * shared answer string.
 */
public class GridAdapter extends RecyclerView.Adapter {
    /**
     * Every use casts this to MainActivity, so it must hold a MainActivity before a finished row
     * is bound or a box is touched or edited. The constructor never sets it, so the caller has to
     * assign it.
     */
    public GameCallback listener;
    /**
     * Highest position that has run the entrance animation so far. Starting at -1 lets position 0
     * animate on its first bind, and since the value only rises here, lower positions never
     * animate again.
     */
    public int lastAnimatedPosition = -1;
    /**
     * Used to inflate the card layout and to resolve the colour resources for the backgrounds and
     * text.
     */
    public Context context;

    /**
     * The constructor stores the caller's list itself, so later changes to that list are what the
     * adapter reads on the next bind.
     */
    public List<HistoryRow> items;

    /**
     * Compared character by character with the uppercased guess. It needs at least six characters
     * and is matched as stored, so a lowercase answer never gives an exact match.
     */
    public String answer;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LetterViewHolder instances,
        // whatever the view type.
        LetterViewHolder letterViewHolder = (LetterViewHolder) holder;

        Log.d("### MainAdapter", "onBindViewHolder: " + position);

        // only the row in state 1 accepts input
        if (items.get(position).getWord().equals("123456")) {
            // A row whose word is the literal "123456" and whose state is not 1 gets its boxes
            // locked, but no text or colour is set, and the method returns.
            if (!(items.get(position).getState() == 1)) {
                letterViewHolder.letter1.setFocusable(false);
                letterViewHolder.letter1.setClickable(false);

                letterViewHolder.letter2.setFocusable(false);
                letterViewHolder.letter2.setClickable(false);

                letterViewHolder.letter3.setFocusable(false);
                letterViewHolder.letter3.setClickable(false);

                letterViewHolder.letter4.setFocusable(false);
                letterViewHolder.letter4.setClickable(false);

                letterViewHolder.letter5.setFocusable(false);
                letterViewHolder.letter5.setClickable(false);

                letterViewHolder.letter6.setFocusable(false);
                letterViewHolder.letter6.setClickable(false);
                // Returning here skips the block at the end that would make the boxes editable
                // again.
                return;
            }
        } else if (!(items.get(position).getState() == 1)) {
                // Rows with a real word and a state other than 1 are finished guesses. Their boxes
                // are locked before the letters are written and coloured.
                letterViewHolder.letter1.setFocusable(false);
                letterViewHolder.letter1.setClickable(false);

                letterViewHolder.letter2.setFocusable(false);
                letterViewHolder.letter2.setClickable(false);

                letterViewHolder.letter3.setFocusable(false);
                letterViewHolder.letter3.setClickable(false);

                letterViewHolder.letter4.setFocusable(false);
                letterViewHolder.letter4.setClickable(false);

                letterViewHolder.letter5.setFocusable(false);
                letterViewHolder.letter5.setClickable(false);

                letterViewHolder.letter6.setFocusable(false);
                letterViewHolder.letter6.setClickable(false);

                // Uppercases the guess and splits it into one-character strings. Indexes 0 to 5
                // are read, so a word shorter than six characters throws
                // ArrayIndexOutOfBoundsException.
                String[] split = items.get(position).getWord().toUpperCase().split("");
                letterViewHolder.letter1.setText(split[0]);
                letterViewHolder.letter2.setText(split[1]);
                letterViewHolder.letter3.setText(split[2]);
                letterViewHolder.letter4.setText(split[3]);
                letterViewHolder.letter5.setText(split[4]);
                letterViewHolder.letter6.setText(split[5]);

                // The answer is split the same way but not uppercased, which is why it must
                // already be stored in upper case.
                String[] answers = answer.split("");

                String l1 = split[0];
                String l2 = split[1];
                String l3 = split[2];
                String l4 = split[3];
                String l5 = split[4];
                String l6 = split[5];

                String r1 = answers[0];
                String r2 = answers[1];
                String r3 = answers[2];
                String r4 = answers[3];
                String r5 = answers[4];
                String r6 = answers[5];

                Log.d("### MainAdapter", "makeColors: @@@ l1 - " + l1);
                Log.d("### MainAdapter", "makeColors: @@@ l2 - " + l2);
                Log.d("### MainAdapter", "makeColors: @@@ l3 - " + l3);
                Log.d("### MainAdapter", "makeColors: @@@ l4 - " + l4);
                Log.d("### MainAdapter", "makeColors: @@@ l5 - " + l5);
                Log.d("### MainAdapter", "makeColors: @@@ l6 - " + l6);

                Log.d("### MainAdapter", "@@@@@@@@@@@@@@@@@@@@@@@@@@@");

                Log.d("### MainAdapter", "makeColors: @@@ r1 - " + r1);
                Log.d("### MainAdapter", "makeColors: @@@ r2 - " + r2);
                Log.d("### MainAdapter", "makeColors: @@@ r3 - " + r3);
                Log.d("### MainAdapter", "makeColors: @@@ r4 - " + r4);
                Log.d("### MainAdapter", "makeColors: @@@ r5 - " + r5);
                Log.d("### MainAdapter", "makeColors: @@@ r6 - " + r6);

                // 1: letter in the right place, 2: letter elsewhere in the answer, 3: letter not in the answer, 0: spare copy of a letter in the answer
                if (r1.equals(l1)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(letterViewHolder.letter1, firstColor);
                    letterViewHolder.letter1.setTextColor(ContextCompat.getColor(context, R.color.white));
                    // Every branch calls animateEntrance, but only the first call for a row can
                    // animate, because that call raises lastAnimatedPosition to this position.
                    animateEntrance(letterViewHolder.itemView, position);

                    ((MainActivity) listener).changeIndicator(l1, 1, position);
                } else {
                    // A misplaced letter is marked 2 only as often as the answer holds it outside
                    // the letters in place (LetterCount). Example: guess AAAAAA against answer
                    // BANANA colours the boxes 3,1,3,1,3,1, and the spare copies pass 0, which
                    // leaves the key alone.
                    if (LetterCount.isElsewhere(split, answers, 0)) {
                        GradientDrawable secondColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                        ViewCompat.setBackground(letterViewHolder.letter1, secondColor);
                        letterViewHolder.letter1.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l1, 2, position);
                    } else {
                        // Neither in place nor counted elsewhere, the box takes the third colour.
                        // The key code then depends only on whether the answer holds this letter
                        // anywhere.
                        GradientDrawable thirdColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                        ViewCompat.setBackground(letterViewHolder.letter1, thirdColor);
                        letterViewHolder.letter1.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l1, Arrays.asList(answers).contains(l1) ? 0 : 3, position);
                    }
                }

                // The second box goes through the same three-way test with index 1. The blocks for
                // boxes three to six repeat it, changing only the box and the index.
                if (r2.equals(l2)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(letterViewHolder.letter2, firstColor);
                    letterViewHolder.letter2.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateEntrance(letterViewHolder.itemView, position);

                    ((MainActivity) listener).changeIndicator(l2, 1, position);
                } else {
                    if (LetterCount.isElsewhere(split, answers, 1)) {
                        GradientDrawable secondColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                        ViewCompat.setBackground(letterViewHolder.letter2, secondColor);
                        letterViewHolder.letter2.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l2, 2, position);
                    } else {
                        GradientDrawable thirdColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                        ViewCompat.setBackground(letterViewHolder.letter2, thirdColor);
                        letterViewHolder.letter2.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l2, Arrays.asList(answers).contains(l2) ? 0 : 3, position);
                    }
                }
                if (r3.equals(l3)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(letterViewHolder.letter3, firstColor);
                    letterViewHolder.letter3.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateEntrance(letterViewHolder.itemView, position);

                    ((MainActivity) listener).changeIndicator(l3, 1, position);
                } else {
                    if (LetterCount.isElsewhere(split, answers, 2)) {
                        GradientDrawable secondColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                        ViewCompat.setBackground(letterViewHolder.letter3, secondColor);
                        letterViewHolder.letter3.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l3, 2, position);
                    } else {
                        GradientDrawable thirdColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                        ViewCompat.setBackground(letterViewHolder.letter3, thirdColor);
                        letterViewHolder.letter3.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l3, Arrays.asList(answers).contains(l3) ? 0 : 3, position);
                    }
                }
                if (r4.equals(l4)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(letterViewHolder.letter4, firstColor);
                    letterViewHolder.letter4.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateEntrance(letterViewHolder.itemView, position);

                    ((MainActivity) listener).changeIndicator(l4, 1, position);
                } else {
                    if (LetterCount.isElsewhere(split, answers, 3)) {
                        GradientDrawable secondColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                        ViewCompat.setBackground(letterViewHolder.letter4, secondColor);
                        letterViewHolder.letter4.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l4, 2, position);
                    } else {
                        GradientDrawable thirdColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                        ViewCompat.setBackground(letterViewHolder.letter4, thirdColor);
                        letterViewHolder.letter4.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l4, Arrays.asList(answers).contains(l4) ? 0 : 3, position);
                    }
                }
                if (r5.equals(l5)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(letterViewHolder.letter5, firstColor);
                    letterViewHolder.letter5.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateEntrance(letterViewHolder.itemView, position);

                    ((MainActivity) listener).changeIndicator(l5, 1, position);
                } else {
                    if (LetterCount.isElsewhere(split, answers, 4)) {
                        GradientDrawable secondColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                        ViewCompat.setBackground(letterViewHolder.letter5, secondColor);
                        letterViewHolder.letter5.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l5, 2, position);
                    } else {
                        GradientDrawable thirdColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                        ViewCompat.setBackground(letterViewHolder.letter5, thirdColor);
                        letterViewHolder.letter5.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l5, Arrays.asList(answers).contains(l5) ? 0 : 3, position);
                    }
                }
                if (r6.equals(l6)) {
                    GradientDrawable firstColor = new GradientDrawable();
                    TintColors.setTintFromColor(context, R.color.first_color, firstColor);
                    ViewCompat.setBackground(letterViewHolder.letter6, firstColor);
                    letterViewHolder.letter6.setTextColor(ContextCompat.getColor(context, R.color.white));
                    animateEntrance(letterViewHolder.itemView, position);

                    ((MainActivity) listener).changeIndicator(l6, 1, position);
                } else {
                    if (LetterCount.isElsewhere(split, answers, 5)) {
                        GradientDrawable secondColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.second_color, secondColor);
                        ViewCompat.setBackground(letterViewHolder.letter6, secondColor);
                        letterViewHolder.letter6.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l6, 2, position);
                    } else {
                        GradientDrawable thirdColor = new GradientDrawable();
                        TintColors.setTintFromColor(context, R.color.third_color, thirdColor);
                        ViewCompat.setBackground(letterViewHolder.letter6, thirdColor);
                        letterViewHolder.letter6.setTextColor(ContextCompat.getColor(context, R.color.white));
                        animateEntrance(letterViewHolder.itemView, position);

                        ((MainActivity) listener).changeIndicator(l6, Arrays.asList(answers).contains(l6) ? 0 : 3, position);
                    }
                }
                // Returning keeps this locked row from reaching the block below that makes boxes
                // editable.
                return;
        }

        // Reached only by rows in state 1. A view-type-0 holder may have been locked earlier by a
        // marker row not in state 1, so focus and click are turned back on here.
        letterViewHolder.letter1.setFocusable(true);
        letterViewHolder.letter1.setClickable(true);

        letterViewHolder.letter2.setFocusable(true);
        letterViewHolder.letter2.setClickable(true);

        letterViewHolder.letter3.setFocusable(true);
        letterViewHolder.letter3.setClickable(true);

        letterViewHolder.letter4.setFocusable(true);
        letterViewHolder.letter4.setClickable(true);

        letterViewHolder.letter5.setFocusable(true);
        letterViewHolder.letter5.setClickable(true);

        letterViewHolder.letter6.setFocusable(true);
        letterViewHolder.letter6.setClickable(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context)
                .inflate(R.layout.main_card_6, parent, false);
        return new LetterViewHolder(view);
    }

    /**
     * Sets context, items and answer. listener stays null until assigned from outside.
     */
    public GridAdapter(Context context, List<HistoryRow> list, String answer) {
        this.context = context;
        this.items = list;
        this.answer = answer;
    }

    /**
     * Finished rows get a view type of their own, so a holder that shows a guess's letters and
     * colours is never recycled for an empty or open row.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: word "123456" in any state, or any word in state 1, gives type 0. A row with
        // word CASTLE in state 2 gives type 1.
        return items.get(position).getWord().equals("123456") || items.get(position).getState() == 1 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Scales the whole row from nothing to full size around its centre. It only does so when
     * position is above lastAnimatedPosition. Example: after position 2 has animated, position 3
     * animates and sets the value to 3, while a later rebind of position 1 does not.
     */
    public final void animateEntrance(View itemView, int position) {

        if (position > lastAnimatedPosition) {
            ScaleAnimation animation = null;
            animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(501) gives 0 to 500 milliseconds, so a duration of 0 can show the row at
            // full size at once.
            animation.setDuration(new Random().nextInt(501));//to make duration random number between [0,501)
            itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Holds the six letter boxes of one row and wires them together when created. Those listeners
     * stay attached when the holder is rebound to another row.
     */
    public class LetterViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {
        public EditText letter1,
                letter2,
                letter3,
                letter4,
                letter5,
                letter6;

        public LetterViewHolder(View itemView) {
            super(itemView);

            letter1 = itemView.findViewById(R.id.tv1);
            letter2 = itemView.findViewById(R.id.tv2);
            letter3 = itemView.findViewById(R.id.tv3);
            letter4 = itemView.findViewById(R.id.tv4);
            letter5 = itemView.findViewById(R.id.tv5);
            letter6 = itemView.findViewById(R.id.tv6);

            // Each watcher knows the box after it, so a filled box passes focus forward. The last
            // box gets null and keeps focus.
            letter1.addTextChangedListener(new LetterTextWatcher(letter1, letter2));
            letter2.addTextChangedListener(new LetterTextWatcher(letter2, letter3));
            letter3.addTextChangedListener(new LetterTextWatcher(letter3, letter4));
            letter4.addTextChangedListener(new LetterTextWatcher(letter4, letter5));
            letter5.addTextChangedListener(new LetterTextWatcher(letter5, letter6));
            letter6.addTextChangedListener(new LetterTextWatcher(letter6, null));

            // The first box gets no key listener because there is no box before it to move back
            // to.
            letter2.setOnKeyListener(new KeyBackspaceListener(letter2, letter1));
            letter3.setOnKeyListener(new KeyBackspaceListener(letter3, letter2));
            letter4.setOnKeyListener(new KeyBackspaceListener(letter4, letter3));
            letter5.setOnKeyListener(new KeyBackspaceListener(letter5, letter4));
            letter6.setOnKeyListener(new KeyBackspaceListener(letter6, letter5));

            // The holder itself is the touch and click listener for all six boxes.
            letter1.setOnTouchListener(this);
            letter2.setOnTouchListener(this);
            letter3.setOnTouchListener(this);
            letter4.setOnTouchListener(this);
            letter5.setOnTouchListener(this);
            letter6.setOnTouchListener(this);

            letter1.setOnClickListener(this);
            letter2.setOnClickListener(this);
            letter3.setOnClickListener(this);
            letter4.setOnClickListener(this);
            letter5.setOnClickListener(this);
            letter6.setOnClickListener(this);


        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int id = v.getId();

            if (id == letter1.getId() || id == letter2.getId() || id == letter3.getId()
                    || id == letter4.getId() || id == letter5.getId() || id == letter6.getId()) {
                ((MainActivity) listener).showKeyboardIcon(1);
            }

            return false;
        }

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == letter1.getId() || id == letter2.getId() || id == letter3.getId()
                    || id == letter4.getId() || id == letter5.getId() || id == letter6.getId()) {
                ((MainActivity) listener).showKeyboardIcon(1);
            }
        }


        /**
         * Watches one box and knows the next box in the row to hand focus to.
         */
        public class LetterTextWatcher implements TextWatcher {
            public EditText current;
            public EditText next;

            public LetterTextWatcher(EditText current, EditText next) {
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

            @Override
            public void afterTextChanged(Editable s) {
                String letter = s.toString();

                Log.d("### MainAdapter", "3 - afterTextChanged: -### adapter position " + getAdapterPosition() + " text is " + letter1.getText() + letter2.getText() + letter3.getText() + letter4.getText() + letter5.getText());

                // A lowercase letter is replaced by its upper-case form, and the cursor is put at
                // the end so further typing is appended.
                if (!letter.equals(letter.toUpperCase())) {
                    letter = letter.toUpperCase();
                    current.setText(letter);
                    current.setSelection(current.length());
                }

                // Focus moves on only when the box holds exactly one character. A longer text
                // first reaches this point in the nested call made after it is cut to one
                // character.
                if (next != null && letter.length() == 1) {
                    next.requestFocus();
                }

                // keep only the last typed character
                if (letter.length() > 1) {
                    // Example: typing B into a box holding A gives AB, which becomes B with the
                    // cursor placed after it.
                    current.setText(String.valueOf(letter.charAt(letter.length() - 1)));
                    current.setSelection(1);
                }

                // A cleared box reports the row's current text with false. Empty boxes add
                // nothing, so boxes C, A, empty, T, L, E report CATLE.
                if (letter.length() == 0) {
                    ((MainActivity) listener).addText("" + letter1.getText() + letter2.getText() + letter3.getText() + letter4.getText() + letter5.getText() + letter6.getText(), getAdapterPosition(), false);
                }

                // Only when all six boxes hold exactly one character is the full word reported
                // with true, together with this row's adapter position.
                if (letter1.getText().length() == 1 && letter2.getText().length() == 1 && letter3.getText().length() == 1) {
                    if (letter4.getText().length() == 1 && letter5.getText().length() == 1) {
                        if (letter6.getText().length() == 1) {
                            ((MainActivity) listener).addText("" + letter1.getText() + letter2.getText() + letter3.getText() + letter4.getText() + letter5.getText() + letter6.getText(), getAdapterPosition(), true);

                            Log.d("### MainAdapter", "4 - afterTextChanged: -### getLayoutPosition() " + getLayoutPosition() + " text is " + letter1.getText() + letter2.getText() + letter3.getText() + letter4.getText() + letter5.getText() + letter6.getText());
                        }
                    }
                }
            }
        }

        /**
         * Handles the delete key for one box and knows the box before it in the row.
         */
        public class KeyBackspaceListener implements View.OnKeyListener {
            public EditText current;
            public EditText previous;

            public KeyBackspaceListener(EditText current, EditText previous) {
                this.current = current;
                this.previous = previous;
            }

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down counts, so one press moves focus once and the matching key-up is
                // ignored.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_DEL) {

                    // On an empty box, delete moves focus to the previous box and consumes the
                    // key. On a box with text it returns false, so the EditText deletes the
                    // character itself and focus stays put.
                    if (current.getText().toString().isEmpty()) {
                        if (previous != null) {
                            previous.requestFocus();
                        }
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
