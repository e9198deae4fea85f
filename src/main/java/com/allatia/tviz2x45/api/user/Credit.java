package com.allatia.tviz2x45.api.user;

/**
 * One entry of the user's credit history (UserCredits.history).
 */
public class Credit {
}
