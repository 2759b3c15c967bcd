package com.frame.zxmvp.base;

/** Stand-in for the zxmvp framework's model marker interface. */
public interface IModel {
}
