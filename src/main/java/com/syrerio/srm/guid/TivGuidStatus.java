package com.syrerio.srm.guid;

/**
 * Marks the classes that work with the native GUID library's status codes; it has no members.
 */
public interface TivGuidStatus {
}
