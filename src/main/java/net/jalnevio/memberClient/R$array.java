/*
 * Holds a single array resource ID constant, reportName, with the value 0x7f0c0000.
 */
package net.jalnevio.memberClient;

public final class R$array {
        public static final int reportName=0x7f0c0000;
    }
