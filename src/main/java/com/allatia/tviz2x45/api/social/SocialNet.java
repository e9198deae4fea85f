package com.allatia.tviz2x45.api.social;

/**
 * Enum of possible  socialNetworks
 */
public enum  SocialNet {
	/**
	 * Each constant has its own branch in SocialHelper's authorize and connectSocial.
	 */
	FACEBOOK, VKONTAKTE , TWITTER
}
