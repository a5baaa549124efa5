/*
 * Declares an interface with no members, so implementing it adds no behaviour.
 */
package com.solsaza.referrals.Interfaces

interface ChatApiService {
}
