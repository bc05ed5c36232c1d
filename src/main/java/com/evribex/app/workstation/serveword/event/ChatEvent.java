/*
 * Empty marker type with no fields or methods, so instances carry no data.
 */
package com.evribex.app.workstation.serveword.event;

public class ChatEvent {
}
