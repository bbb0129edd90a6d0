package com.dortetix.shoppingguide.page.index.category.bean;

import com.dortetix.shoppingguide.network.ApiResponse;

import java.util.List;

/**
 * 分类列表接口返回
 */
public class ResponseCategoryProNew extends ApiResponse<List<CategoryLevel1>> {
}
