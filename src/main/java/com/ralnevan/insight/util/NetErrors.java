/*
 * Decides whether a failure counts as a network error. isNetworkError tests only the throwable's
 * own type against a fixed chain of java.net, SSL and Apache connection exception classes; its
 * cause chain is not examined. A separate set of decoded type names is filled once when the class
 * loads and is exposed through getErrorTypeNames. isNetworkError never reads that set.
 */
package com.ralnevan.insight.util;

import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

import com.beldetec.vpn.StringDecryptor;

public final class NetErrors {

   /**
    * Filled only by the static block below, which makes 33 add calls. HashSet ignores repeats, so
    * its size is at most 33.
    */
   private static final Set<String> errorTypeNames = new HashSet<>();

   static {
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
      errorTypeNames.add(StringDecryptor.decrypt(""));
   }

   /**
    * Returns the live mutable set itself, so a caller that adds or removes names changes it for
    * every later caller.
    */
   public static Set<String> getErrorTypeNames() {
      return errorTypeNames;
   }

   // A missing throwable is treated as a network error as well.
   public static boolean isNetworkError(Throwable throwable) {
      if (throwable == null) {
         return true;
      } else {
         try {
            // Each branch returns true on a match, so their order does not change the result.
            if (throwable instanceof ConnectTimeoutException) {
               return true;
            }

            if (throwable instanceof SocketTimeoutException) {
               return true;
            }

            // BindException, ConnectException, NoRouteToHostException and PortUnreachableException
            // all extend SocketException, so they would also match at the SocketException test.
            if (throwable instanceof BindException) {
               return true;
            }

            if (throwable instanceof ConnectException) {
               return true;
            }

            if (throwable instanceof NoRouteToHostException) {
               return true;
            }

            if (throwable instanceof PortUnreachableException) {
               return true;
            }

            if (throwable instanceof SocketException) {
               return true;
            }

            // UnknownHostException, ProtocolException and SSLException are IOException subclasses
            // outside SocketException, so they need tests of their own.
            if (throwable instanceof UnknownHostException) {
               return true;
            }

            if (throwable instanceof ProtocolException) {
               return true;
            }

            if (throwable instanceof SSLException) {
               return true;
            }
         } catch (Throwable e) {
            // Any throwable raised during the checks is printed and the method falls through to
            // false.
            e.printStackTrace();
         }

         return false;
      }
   }
}
