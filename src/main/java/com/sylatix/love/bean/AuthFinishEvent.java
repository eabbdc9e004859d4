/*
 * Empty marker type whose instances carry no data, only their class.
 */
package com.sylatix.love.bean;

public class AuthFinishEvent {
}
