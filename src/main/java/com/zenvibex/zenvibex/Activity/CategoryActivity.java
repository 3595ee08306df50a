package com.zenvibex.zenvibex.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class CategoryActivity extends AppCompatActivity {
}
