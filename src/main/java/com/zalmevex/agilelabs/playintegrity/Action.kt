package com.zalmevex.agilelabs.playintegrity

/**
 * Enum class representing different types of actions.
 *
 * @property Recharge Represents a recharge action.
 * @property Login Represents a login action.
 * @property RechargeChillar Represents a recharge chillar action.
 * @property CreatePin Represents a create pin action.
 */
enum class Action {
    /**
     * The names are plain identifiers, and nothing in this package reads them directly.
     */
    Recharge,
    Login,
    RechargeChillar,
    CreatePin
}
