package com.brisaren.crawler.c;

/**
 * Header part of a list entry, held by BaoData beside its default item.
 */
public class MainHeaderItem {
}
