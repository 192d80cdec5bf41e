package zcool.fy.bean;

/**
 * Whether the carrier package of the user is subscribed (Buy) or cancelled (CancelBuy).
 */
public enum ChangshiUserStatus {
    /**
     * Only two states; code that switches on this type has to cover both.
     */
    Buy,
    CancelBuy
}
