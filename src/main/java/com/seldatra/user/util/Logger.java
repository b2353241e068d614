/*
 * Static hooks for messages and warnings; both method bodies are empty.
 */
package com.seldatra.user.util;

public class Logger {

    public static void logMessage(String message){
    }

    public static void logWarning(String message){
    }
}
