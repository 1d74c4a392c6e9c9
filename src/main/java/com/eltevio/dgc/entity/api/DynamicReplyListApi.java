/*
 * Server result carrying a comment count and one page of DynamicReplyApi comments.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;

/**
 * 评论列表api
 */
public class DynamicReplyListApi extends ResultApi {
    public int size;//评论总数
    public List<DynamicReplyApi> list;
}
