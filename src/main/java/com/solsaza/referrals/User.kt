/*
 * Declares User as a class in the root package with no members.
 */
package com.solsaza.referrals

class User
