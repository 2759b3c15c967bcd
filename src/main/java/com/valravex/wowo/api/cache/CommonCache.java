/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.valravex.wowo.api.cache;

public interface CommonCache {
}
