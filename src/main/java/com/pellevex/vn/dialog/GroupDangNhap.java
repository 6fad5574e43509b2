/*
 * Declares an empty public class in the dialog package, with no fields or methods.
 */
package com.pellevex.vn.dialog;

public class GroupDangNhap {}
