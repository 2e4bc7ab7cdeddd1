/*
 * Turns an item kind and a display order into a fixed view type plus clickable and expandable
 * flags for a payment option list. Kind, order and type are final once constructed. The two flags
 * are protected and mutable so subclasses can change them.
 */
package com.zalmevex.apblib.payments.viewholder;

public class AbstractItemHolder {

    /**
     * Kinds that callers pass in; BALANCE and MONEY are option rows, the 0xFFF0 to 0xFFF5 values
     * are layout rows.
     */
    public interface ItemKind {

        int BALANCE = 0x00000001;

        int MONEY = 0x00000007;

        int HEADER = 0x0000FFF0;

        int SECTION = 0x0000FFF1;

        int EDGE_TOP = 0x0000FFF2;

        int EDGE_BOTTOM = 0x0000FFF3;

        int BANKS = 0x0000FFF5;

    }

    /**
     * View types run from 0 to 6; the constructor never produces OTHER_WALLET, so that type is
     * only reachable outside this class.
     */
    public interface ViewType {

        int HEADER = 0x00000000;

        int SECTION = 0x00000001;

        int EDGE_TOP = 0x00000002;

        int EDGE_BOTTOM = 0x00000003;

        int OPTION = 0x00000004;

        int BANKS = 0x00000005;

        int OTHER_WALLET = 0x00000006;
    }

    private static final int SPECIAL_KIND_MASK = 0x0000FFF0;

    private final int order;
    private final int kind;
    private final int type;
    protected boolean isClickable;
    protected boolean isExpandable;

    /**
     * Example: kind MONEY (7) maps to type OPTION (4), not clickable but expandable. Kind BALANCE
     * (1) also maps to OPTION but is clickable and not expandable. Header, section, edge and bank
     * rows get neither flag.
     */
    public AbstractItemHolder(int kind, int order) {
        this.order = order;
        this.kind = kind;
        switch (kind) {
            case AbstractItemHolder.ItemKind.HEADER:
                type = ViewType.HEADER;
                isClickable = false;
                isExpandable = false;
                break;
            case AbstractItemHolder.ItemKind.SECTION:
                type = ViewType.SECTION;
                isClickable = false;
                isExpandable = false;
                break;
            case AbstractItemHolder.ItemKind.BALANCE:
                type = ViewType.OPTION;
                isClickable = true;
                isExpandable = false;
                break;
            case AbstractItemHolder.ItemKind.MONEY:
                type = ViewType.OPTION;
                isClickable = false;
                isExpandable = true;
                break;
            case AbstractItemHolder.ItemKind.BANKS:
                type = ViewType.BANKS;
                isClickable = false;
                isExpandable = false;
                break;
            case AbstractItemHolder.ItemKind.EDGE_TOP:
                type = ViewType.EDGE_TOP;
                isClickable = false;
                isExpandable = false;
                break;
            case AbstractItemHolder.ItemKind.EDGE_BOTTOM:
                type = ViewType.EDGE_BOTTOM;
                isClickable = false;
                isExpandable = false;
                break;
            // Any kind not listed, including 0x0000FFF4, gets type -1, which matches no ViewType
            // constant.
            default:
                type = -1;
                isClickable = false;
                isExpandable = false;
        }
    }

    public int getKind() {
        return kind;
    }

    public int getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isExpandable() {
        return isExpandable;
    }
}
