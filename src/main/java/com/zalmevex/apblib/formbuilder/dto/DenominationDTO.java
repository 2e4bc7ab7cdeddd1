/*
 * Holds a form field whose value is a JSON description of counts grouped by denomination, and
 * computes their total. getDenominationGroupData parses the field value into a FieldDenomination
 * the first time it succeeds and caches it. getGrandTotal walks the lower group's notes and coins
 * and the higher group's notes, adding each denomination key multiplied by its stored number. The
 * lower group keeps notes and coins in two maps keyed by the denomination as text, and each row
 * also reads the other map under the same key, so a key present in both is counted once as notes
 * plus coins. Every level is Parcelable and writes its children in a fixed order that its Parcel
 * constructor reads back.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DenominationDTO extends Field implements Parcelable {
    /**
     * Static, so it is shared by all instances; it is overwritten from the validation's max value
     * each time a parse is attempted.
     */
    public static Double maxAmount;
    private FieldDenomination fieldDenomination;
    private String totalAmount;
    public static final Creator<DenominationDTO> CREATOR = new Creator<DenominationDTO>() {
        @Override
        public DenominationDTO createFromParcel(Parcel in) {
            return new DenominationDTO(in);
        }

        @Override
        public DenominationDTO[] newArray(int size) {
            return new DenominationDTO[size];
        }
    };


    public DenominationDTO() {
        super();
    }

    /**
     * Parses only while the cache is null, so once the cache is set by a parse, the setter or a
     * parcel, the field value is not read again. Backslashes are stripped first, so an escaped
     * value such as {\"a\":1} becomes {"a":1}. A JSON syntax error is printed and leaves the cache
     * null, so the next call tries again.
     */
    public FieldDenomination getDenominationGroupData() {
        if (fieldDenomination == null) {
            maxAmount = getValidation().getMaxValue();
            String replacedVal = getValue().replaceAll("\\\\", "");
            Gson gson = new Gson();
            try {
                fieldDenomination = gson.fromJson(replacedVal, FieldDenomination.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return fieldDenomination;
    }

    /**
     * Worked example: lower notes {"10":2}, lower coins {"10":3,"5":4} and higher notes {"500":1}.
     * The notes loop gives 10*(2+3)=50. Coin 10 is skipped because notes has "10", and coin 5
     * gives 5*(0+4)=20. The higher group adds 500, for a total of 570. Returns 0 when nothing
     * could be parsed.
     */
    public double getGrandTotal() {
        double lowerTotal = 0;
        double higherTotal = 0;
        FieldDenomination fieldDenomination = getDenominationGroupData();
        if (fieldDenomination != null) {
            FieldDenomination.LowerDenomination lowerDenomination = fieldDenomination.getLowerDenomination();
            if (lowerDenomination != null) {
                for (FieldDenomination.LowerDenomination.LowerNotes note : lowerDenomination.getNotesList()) {
                    lowerTotal = lowerTotal + note.calculateTotal();
                }
                if (lowerDenomination.coins != null) {
                    for (FieldDenomination.LowerDenomination.Coins coin : lowerDenomination.getCoinsList()) {
                        // Coin keys that also appear under notes were already counted with their
                        // notes in the loop above, so they are skipped here to avoid counting them
                        // twice.
                        if (!lowerDenomination.notes.containsKey(String.valueOf(coin.getKey())))
                            lowerTotal = lowerTotal + coin.calculateTotal();
                    }
                }
            }

            FieldDenomination.HigherDenomination higherDenomination = fieldDenomination.getHigherDenomination();
            if (higherDenomination != null) {
                for (FieldDenomination.HigherDenomination.Notes note : higherDenomination.getNotesList()) {
                    higherTotal = higherTotal + note.calculateTotal();
                }
            }
        }
        return lowerTotal + higherTotal;
    }

    public String getTotalAmount() {
        // An unset total reads as the string "0".
        return totalAmount == null ? "0" : totalAmount;
    }

    public void setDenominationGroupData(FieldDenomination fieldDenomination) {
        this.fieldDenomination = fieldDenomination;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent's fields first, then the total, then the denomination tree. The Parcel
        // constructor below reads in this same order, so the two must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.totalAmount);
        dest.writeParcelable(this.fieldDenomination, flags);
    }

    protected DenominationDTO(Parcel in) {
        super(in);
        this.totalAmount = in.readString();
        this.fieldDenomination = in.readParcelable(FieldDenomination.class.getClassLoader());
    }

    /**
     * Either group may be null; getGrandTotal skips a null group.
     */
    public static class FieldDenomination implements Parcelable {

        public static final Creator<FieldDenomination> CREATOR = new Creator<FieldDenomination>() {
            @Override
            public FieldDenomination createFromParcel(Parcel in) {
                return new FieldDenomination(in);
            }

            @Override
            public FieldDenomination[] newArray(int size) {
                return new FieldDenomination[size];
            }
        };
        private LowerDenomination lowerDenomination;
        private HigherDenomination higherDenomination;

        public FieldDenomination(LowerDenomination lowerDenomination, HigherDenomination higherDenomination) {
            super();
            this.lowerDenomination = lowerDenomination;
            this.higherDenomination = higherDenomination;
        }


        public HigherDenomination getHigherDenomination() {
            return higherDenomination;
        }

        public LowerDenomination getLowerDenomination() {
            return lowerDenomination;
        }

        public void setHigherDenomination(HigherDenomination higherDenomination) {
            this.higherDenomination = higherDenomination;
        }

        public void setLowerDenomination(LowerDenomination lowerDenomination) {
            this.lowerDenomination = lowerDenomination;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.lowerDenomination, flags);
            dest.writeParcelable(this.higherDenomination, flags);
        }

        protected FieldDenomination(Parcel in) {
            this.lowerDenomination = in.readParcelable(LowerDenomination.class.getClassLoader());
            this.higherDenomination = in.readParcelable(HigherDenomination.class.getClassLoader());
        }

        public static class LowerDenomination implements Parcelable {
            public static final Creator<LowerDenomination> CREATOR = new Creator<LowerDenomination>() {
                @Override
                public LowerDenomination createFromParcel(Parcel in) {
                    return new LowerDenomination(in);
                }

                @Override
                public LowerDenomination[] newArray(int size) {
                    return new LowerDenomination[size];
                }
            };
            /**
             * Both maps are keyed by denomination text and hold a count; a denomination that
             * exists as both note and coin has the same key in each. A key that is not an integer
             * makes the list methods throw NumberFormatException.
             */
            private Map<String, Integer> notes;
            private Map<String, Integer> coins;

            public LowerDenomination(Map<String, Integer> notes, Map<String, Integer> coins) {
                this.notes = notes;
                this.coins = coins;
            }

            /**
             * Builds fresh rows on each call, so setCoinValue on a returned row changes only that
             * row, not the map. Each row gets the notes map so it can add notes of its own key.
             */
            public List<Coins> getCoinsList() {
                List<Coins> coinsList = new ArrayList<>();
                for (Map.Entry<String, Integer> note : coins.entrySet()) {
                    coinsList.add(new Coins(Integer.parseInt(note.getKey()), note.getValue(), notes));
                }
                return coinsList;
            }

            /**
             * Mirrors getCoinsList; each row gets the coins map so its total includes coins of the
             * same key.
             */
            public List<LowerNotes> getNotesList() {
                List<LowerNotes> notesList = new ArrayList<>();
                for (Map.Entry<String, Integer> note : notes.entrySet()) {
                    notesList.add(new LowerNotes(Integer.parseInt(note.getKey()), note.getValue(), coins));
                }
                return notesList;
            }


            public void setCoins(Map<String, Integer> coins) {
                this.coins = coins;
            }

            public void setNotes(Map<String, Integer> notes) {
                this.notes = notes;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Notes map first, then coins map; the Parcel constructor reads them into new
                // HashMaps in this order.
                dest.writeMap(this.notes);
                dest.writeMap(this.coins);
            }

            protected LowerDenomination(Parcel in) {
                this.notes = new HashMap<>();
                this.coins = new HashMap<>();
                in.readMap(this.notes, Integer.class.getClassLoader());
                in.readMap(this.coins, Integer.class.getClassLoader());
            }

            public static class LowerNotes {

                private int key;
                private int noteValue;
                private int coinValue;
                private Map<String, Integer> coins;

                public LowerNotes(int key, int value, Map<String, Integer> coins) {
                    this.key = key;
                    this.noteValue = value;
                    this.coins = coins;
                }

                /**
                 * Adds the coin count stored under the same key, or 0 if there is none. For
                 * example, key 10 with 2 notes and coins {"10":3} gives 10*(3+2)=50.
                 */
                public int calculateTotal() {
                    int coin = 0;
                    if (coins.containsKey(String.valueOf(key)))
                        coin = coins.get(String.valueOf(key));
                    return key * (coin + noteValue);
                }

                /**
                 * Expects the key to be present in the coins map, since the looked-up Integer is
                 * unboxed directly.
                 */
                public int getCoinValue() {
                    return coins.get(String.valueOf(key));
                }

                public int getKey() {
                    return key;
                }

                public int getValue() {
                    return noteValue;
                }

                public void setCoinValue(int coinValue) {
                    this.coinValue = coinValue;
                }

                public void setValue(int noteValue) {
                    this.noteValue = noteValue;
                }
            }

            public static class Coins {

                private int key;
                private int coinValue;
                private Map<String, Integer> LowerNotes;

                public Coins(int key, int value, Map<String, Integer> LowerNotes) {
                    this.key = key;
                    this.coinValue = value;
                    this.LowerNotes = LowerNotes;
                }

                /**
                 * Adds the note count stored under the same key, or 0 if there is none. For
                 * example, key 5 with 4 coins and no note "5" gives 5*(0+4)=20.
                 */
                public int calculateTotal() {
                    int note = 0;
                    if (LowerNotes.containsKey(String.valueOf(key)))
                        note = LowerNotes.get(String.valueOf(key));
                    return key * (note + coinValue);
                }

                public int getCoinValue() {
                    return coinValue;
                }

                public int getKey() {
                    return key;
                }

                public void setCoinValue(int coinValue) {
                    this.coinValue = coinValue;
                }
            }

        }

        public static class HigherDenomination implements Parcelable {

            public static final Creator<HigherDenomination> CREATOR = new Creator<HigherDenomination>() {
                @Override
                public HigherDenomination createFromParcel(Parcel in) {
                    return new HigherDenomination(in);
                }

                @Override
                public HigherDenomination[] newArray(int size) {
                    return new HigherDenomination[size];
                }
            };
            private Map<String, Integer> notes;

            public HigherDenomination(Map<String, Integer> notes) {
                this.notes = notes;
            }

            /**
             * Builds fresh rows on each call; keys are parsed with Integer.parseInt.
             */
            public List<Notes> getNotesList() {
                List<Notes> notesList = new ArrayList<>();
                for (Map.Entry<String, Integer> note : notes.entrySet()) {
                    notesList.add(new Notes(Integer.parseInt(note.getKey()), note.getValue()));
                }
                return notesList;
            }

            public void setNotes(Map<String, Integer> notes) {
                this.notes = notes;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeMap(this.notes);
            }

            protected HigherDenomination(Parcel in) {
                // Reads back the single map written by writeToParcel.
                this.notes = in.readHashMap(Integer.class.getClassLoader());
            }

            public static class Notes {

                private int key;
                private int value;

                public Notes(int key, int value) {
                    this.key = key;
                    this.value = value;
                }

                /**
                 * Key times count, for example 500*2=1000; int arithmetic wraps silently for very
                 * large products.
                 */
                public int calculateTotal() {
                    return key * value;
                }

                public int getKey() {
                    return key;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }

        }
    }
}
